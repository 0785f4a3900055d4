/*
 * A bottom popup for the anchor's notice: tapping publish trims the typed text, and only a
 * non-empty result closes the popup and is handed to publishNotice.
 */
package com.ixsazo.ggzj.ui.live.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.ixsazo.ggzj.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * 主播发布公告：内容为空不发布
 */
@SuppressLint("ViewConstructor")
class AnchorNoticePopup(context: Context) : BottomPopupView(context) {
    /**
     * Receives the trimmed notice. The default does nothing, so a caller that never sets it only
     * gets the popup closed.
     */
    var publishNotice: (String) -> Unit = {}

    override fun getImplLayoutId() = R.layout.popup_live_notice

    override fun onCreate() {
        super.onCreate()
        val edit = findViewById<EditText>(R.id.noticeEdit)
        findViewById<TextView>(R.id.publishText).setOnClickListener {
            val notice = edit.text.toString().trim()
            if (notice.isNotEmpty()) {
                dismiss()
                publishNotice(notice)
            }
        }
    }
}
