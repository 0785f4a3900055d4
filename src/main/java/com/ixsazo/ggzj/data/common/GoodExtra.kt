package com.ixsazo.ggzj.data.common

/**
 * 商品附加服务
 */
data class GoodExtra(
    var name: String? = null,
    var price: String? = null,
    var unit: String? = null
)
