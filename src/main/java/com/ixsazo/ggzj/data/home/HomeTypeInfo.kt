package com.ixsazo.ggzj.data.home

/**
 * 首页商品分类
 */
data class HomeTypeInfo(
    var id: String? = null,
    var name: String? = null,
    var imageUrl: String? = null
)
