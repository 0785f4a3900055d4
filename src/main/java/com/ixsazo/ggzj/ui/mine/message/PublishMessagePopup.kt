package com.ixsazo.ggzj.ui.mine.message

import android.content.Context
import android.view.View
import com.ixsazo.ggzj.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * 发布信息弹窗
 */
class PublishMessagePopup(context: Context) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_publish_message

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.closeImage).setOnClickListener { dismiss() }
    }
}
