package com.ixsazo.ggzj.data.business

/**
 * 商品分类
 */
data class AddGoodTypeInfo(
    var id: String? = null,
    var label: String? = null
)
