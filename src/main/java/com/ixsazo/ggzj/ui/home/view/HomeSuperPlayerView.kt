package com.ixsazo.ggzj.ui.home.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.liteav.demo.play.SuperPlayerView

/**
 * 首页直播预览的播放器（静音播放）
 */
class HomeSuperPlayerView(context: Context, attrs: AttributeSet? = null) : SuperPlayerView(context, attrs)
