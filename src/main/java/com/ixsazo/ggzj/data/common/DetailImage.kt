package com.ixsazo.ggzj.data.common

/**
 * 商品详情图
 */
data class DetailImage(
    var url: String? = null,
    var imageUrl: String? = null
)
