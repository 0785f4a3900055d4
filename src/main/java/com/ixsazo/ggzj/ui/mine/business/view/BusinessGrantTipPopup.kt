/*
 * Shows a centered confirmation popup with a message and an avatar loaded through GlideHelper,
 * both passed in at construction. Confirm runs confirmBlock and then dismisses; cancel only
 * dismisses.
 */
package com.ixsazo.ggzj.ui.mine.business.view

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.DisplayUtil
import com.ixsazo.ggzj.R

class BusinessGrantTipPopup(context: Context,
                            var content: String,
                            var avatar: String) : CenterPopupView(context) {

    /**
     * Runs before dismiss, while the popup is still showing. The default does nothing.
     */
    var confirmBlock: () -> Unit = {}

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.contentText).text = content

        val avatarImage = findViewById<ImageView>(R.id.avatarImage)
        GlideHelper.loadImage(context, avatarImage, avatar)

        findViewById<TextView>(R.id.cancelText).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.confirmText).setOnClickListener {
            confirmBlock()
            dismiss()
        }
    }

    /**
     * Lets the popup grow up to the full screen width.
     */
    override fun getMaxWidth(): Int {
        return DisplayUtil.getScreenWidth()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_business_grant_tip
    }

}
