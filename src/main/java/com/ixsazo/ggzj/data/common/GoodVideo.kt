package com.ixsazo.ggzj.data.common

/**
 * 商品视频
 */
data class GoodVideo(
    var url: String? = null,
    var imageUrl: String? = null
)
