/*
 * Centered popup that asks for a reward amount. On submit, a value that parses and is not zero
 * goes to resultBlock and the popup closes. Any other input shows a toast and keeps the popup
 * open.
 */
package com.ixsazo.ggzj.ui.home.wall

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.ixsazo.commonlib.utils.DisplayUtil
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.view.specification.AmountEditText

class MessageWallRewardPopup(context: Context) : CenterPopupView(context) {

    /**
     * Gets the amount on a valid submit; the default does nothing, so set it before showing the
     * popup.
     */
    var resultBlock: (price: Double) -> Unit = {}

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.closeImage).setOnClickListener {
            dismiss()
        }
        val moneyEdit = findViewById<AmountEditText>(R.id.moneyEdit)
        findViewById<TextView>(R.id.submitButton).setOnClickListener {

            val price = moneyEdit.text.toString()
            if (price.isEmpty()) {
                ToastUtils.showShort("请输入打赏金额！")
                return@setOnClickListener
            }

            // "abc" gives null and "0.00" gives 0.0, and both are rejected; negative values are
            // not checked here.
            val priceNumber = price.toDoubleOrNull()
            if (priceNumber == null || priceNumber == 0.0) {
                ToastUtils.showShort("请输入打赏金额！")
                return@setOnClickListener
            }

            resultBlock(priceNumber)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_reward
    }

    /**
     * Caps the popup at the full screen width.
     */
    override fun getMaxWidth(): Int {
        return DisplayUtil.getScreenWidth()
    }

}
