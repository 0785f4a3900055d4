package com.ixsazo.ggzj.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.liteav.demo.play.SuperPlayerView

/**
 * 商品、商家详情页的视频播放器
 */
class GoodDetailPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SuperPlayerView(context, attrs)
