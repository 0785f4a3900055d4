/*
 * Shows a centred popup announcing a won red packet, with the packet's money and title drawn over
 * a background image. The close icon dismisses the popup, and a second view opens the wallet
 * screen. Once the background image has been laid out, the two texts' margins are set as fractions
 * of its height and width, so their placement scales with the image. The popup may grow as wide as
 * the screen.
 */
package com.ixsazo.ggzj.ui.home.wall

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.ixsazo.commonlib.utils.DisplayUtil
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.data.home.ReceiveRedPacketInfo
import com.ixsazo.ggzj.ui.mine.wallet.MyWalletActivity

class MessageWallWinRewardPopup(
    context: Context,
    var info: ReceiveRedPacketInfo,
) : CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.closeImage).setOnClickListener {
            dismiss()
        }
        // Opening the wallet does not dismiss the popup.
        findViewById<View>(R.id.seeRedPacketView).setOnClickListener {
            MyWalletActivity.startActivity(context)
        }

        val bgImage = findViewById<ImageView>(R.id.bgImage)
        val moneyText = findViewById<TextView>(R.id.moneyText)
        val contentText = findViewById<TextView>(R.id.contentText)

        moneyText.text = info.money
        contentText.text = info.title

        // Position the texts relative to the measured background image size
        bgImage.post {
            // Inside post these sizes are the laid-out ones. Read directly in onCreate, they would
            // still be 0 and every margin below would be 0.
            val height = bgImage.height
            val width = bgImage.width

            // The cast requires the text to sit in a RelativeLayout. For example, an image 1000 px
            // tall gives a top margin of 322 px after truncation to Int.
            val params = moneyText.layoutParams as RelativeLayout.LayoutParams
            params.topMargin = (height * 0.32225063f).toInt()
            moneyText.layoutParams = params

            val params1 = contentText.layoutParams as RelativeLayout.LayoutParams
            params1.topMargin = (height * 0.5370844f).toInt()
            params1.rightMargin = (width * 0.20408164f).toInt()
            // The left margin copies the right one, so the content text is inset equally on both
            // sides.
            params1.leftMargin = params1.rightMargin
            contentText.layoutParams = params1
        }
    }

    override fun getMaxWidth(): Int {
        // The popup's width cap is the full screen width.
        return DisplayUtil.getScreenWidth()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_message_wall_win_reward
    }
}
