/*
 * A bottom popup with two addAction rows: the first runs confirmBlock, and the second only closes
 * the popup, because addAction dismisses before running its block.
 */
package com.ixsazo.ggzj.ui.live.view

import android.annotation.SuppressLint
import android.content.Context
import com.ixsazo.ggzj.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * 向主播申请连麦
 */
@SuppressLint("ViewConstructor")
class LinkMicPopup(context: Context) : BottomPopupView(context) {
    var confirmBlock: () -> Unit = {}

    override fun getImplLayoutId() = R.layout.popup_live_actions

    override fun onCreate() {
        super.onCreate()
        addAction("申请连麦") { confirmBlock() }
        addAction("取消") {}
    }
}
