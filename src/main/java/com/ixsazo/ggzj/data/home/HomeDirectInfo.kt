package com.ixsazo.ggzj.data.home

/**
 * 首页直达入口
 */
data class HomeDirectInfo(
    var imageUrl: String? = null,
    var type: String? = null,
    var refId: String? = null
)
