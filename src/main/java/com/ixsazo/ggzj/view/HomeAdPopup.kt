/*
 * A centred popup that shows the ad image from HomeAdInfo. Tapping the image dismisses the popup,
 * then passes info.type and info.refId to JumpUtil.handleAdJump; the close image only dismisses.
 */
package com.ixsazo.ggzj.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.data.home.HomeAdInfo
import com.ixsazo.ggzj.utils.JumpUtil
import com.lxj.xpopup.core.CenterPopupView

/**
 * 首页广告弹窗：点图片按广告类型跳转，点关闭消失
 */
@SuppressLint("ViewConstructor")
class HomeAdPopup(context: Context, private val info: HomeAdInfo) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.popup_home_ad

    override fun onCreate() {
        super.onCreate()
        // Both ids are looked up in popup_home_ad, the layout getImplLayoutId names.
        val adImage = findViewById<ImageView>(R.id.adImage)
        GlideHelper.loadOriginImage(context, adImage, info.imageUrl)
        adImage.setOnClickListener {
            dismiss()
            JumpUtil.handleAdJump(context, info.type, info.refId)
        }
        findViewById<View>(R.id.closeImage).setOnClickListener { dismiss() }
    }
}
