/*
 * Holds the audience "more" menu and the addAction helper used by the action popups. The menu
 * always has a share row, and it adds a camera-switch row only when mIsBeingLinkMic is true at the
 * time onCreate runs.
 */
package com.ixsazo.ggzj.ui.live.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ixsazo.ggzj.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * 观众端“更多”：分享；连麦中可切换摄像头
 */
@SuppressLint("ViewConstructor")
class LiveToolBarMorePopup(context: Context) : BottomPopupView(context) {
    var shareBlock: () -> Unit = {}
    var switchBlock: () -> Unit = {}
    /**
     * Read only in onCreate, so it must be set before the popup is built. Changing it afterwards
     * does not alter rows already added.
     */
    var mIsBeingLinkMic = false

    override fun getImplLayoutId() = R.layout.popup_live_actions

    override fun onCreate() {
        super.onCreate()
        addAction("分享") { shareBlock() }
        if (mIsBeingLinkMic) {
            addAction("切换摄像头") { switchBlock() }
        }
    }
}

/** Adds a row to popup_live_actions that closes the popup and runs block. */
internal fun BottomPopupView.addAction(text: String, block: () -> Unit): View {
    val row = TextView(context)
    row.text = text
    row.gravity = Gravity.CENTER
    row.textSize = 15f
    // The padding is in raw pixels, not dp, so the row height varies with screen density.
    row.setPadding(0, 24, 0, 24)
    row.setOnClickListener {
        dismiss()
        block()
    }
    findViewById<LinearLayout>(R.id.actionLayout).addView(row)
    return row
}
