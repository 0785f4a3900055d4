/*
 * The anchor's "more" menu as a bottom popup. onCreate adds seven addAction rows in on-screen
 * order, and each row closes the popup and then runs its own callback. The callbacks default to
 * doing nothing, so a row whose block is never set only closes the popup.
 */
package com.ixsazo.ggzj.ui.live.view

import android.annotation.SuppressLint
import android.content.Context
import com.ixsazo.ggzj.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * 主播端“更多”：美颜、翻转、闪光灯、公告、加热、红包、分享
 */
@SuppressLint("ViewConstructor")
class LiveAnchorMorePopup(context: Context) : BottomPopupView(context) {
    var beautyBlock: () -> Unit = {}
    var switchCameraBlock: () -> Unit = {}
    var switchFlashBlock: () -> Unit = {}
    var noticeBlock: () -> Unit = {}
    var hotBlock: () -> Unit = {}
    var redPacketBlock: () -> Unit = {}
    var shareBlock: () -> Unit = {}

    override fun getImplLayoutId() = R.layout.popup_live_actions

    override fun onCreate() {
        super.onCreate()
        addAction("美颜") { beautyBlock() }
        addAction("翻转") { switchCameraBlock() }
        addAction("闪光灯") { switchFlashBlock() }
        addAction("公告") { noticeBlock() }
        addAction("加热") { hotBlock() }
        addAction("红包") { redPacketBlock() }
        addAction("分享") { shareBlock() }
    }
}
