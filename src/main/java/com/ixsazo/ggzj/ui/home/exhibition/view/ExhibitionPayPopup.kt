/*
 * Bottom popup with three payment rows; each row passes its code to the result block that the
 * caller set.
 */
package com.ixsazo.ggzj.ui.home.exhibition.view

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BottomPopupView
import com.ixsazo.ggzj.R

/**
 * 选择支付方式：hands the chosen way to the result block, "wx" (微信), "zfb" (支付宝) or "ggzj"
 * (钱包), and closes.
 */
class ExhibitionPayPopup(context: Context) : BottomPopupView(context) {

    /**
     * Starts as a no-op, so a tap before setResultBlock is called just closes the popup.
     */
    private var resultBlock: (String) -> Unit = {}

    fun setResultBlock(block: (String) -> Unit) {
        resultBlock = block
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_exhibition_pay
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.wxPayText).setOnClickListener { choose("wx") }
        findViewById<View>(R.id.zfbPayText).setOnClickListener { choose("zfb") }
        findViewById<View>(R.id.walletPayText).setOnClickListener { choose("ggzj") }
    }

    /**
     * Every row goes through this method; for example, the wallet row passes "ggzj".
     */
    private fun choose(payWay: String) {
        // Dismiss is requested before the block runs, so the block can open further UI without the
        // popup still in front.
        dismiss()
        resultBlock(payWay)
    }
}
