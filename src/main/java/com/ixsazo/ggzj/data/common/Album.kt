package com.ixsazo.ggzj.data.common

/**
 * 商品轮播图
 */
data class Album(
    var url: String? = null
)
