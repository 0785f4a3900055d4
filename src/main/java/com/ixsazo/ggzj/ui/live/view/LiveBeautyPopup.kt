/*
 * Shows an externally built beauty panel inside a bottom popup. setContentView stores the panel,
 * and onCreate moves it into actionLayout.
 */
package com.ixsazo.ggzj.ui.live.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.ixsazo.ggzj.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * 美颜：显示给定的美颜面板
 */
@SuppressLint("ViewConstructor")
class LiveBeautyPopup(context: Context) : BottomPopupView(context) {
    private var content: View? = null

    fun setContentView(view: View) {
        content = view
    }

    override fun getImplLayoutId() = R.layout.popup_live_actions

    override fun onCreate() {
        super.onCreate()
        // Without a stored panel the popup stays empty. A view can have only one parent, so the
        // panel is detached from its previous parent before it is added.
        val view = content ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        findViewById<LinearLayout>(R.id.actionLayout).addView(view)
    }
}
