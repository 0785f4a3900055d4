package com.ixsazo.ggzj.data.home

/**
 * 首页悬浮广告
 */
data class FloatAdInfo(
    var imageUrl: String? = null,
    var type: String? = null,
    var refId: String? = null
)
