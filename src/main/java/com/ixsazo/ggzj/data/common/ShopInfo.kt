package com.ixsazo.ggzj.data.common

/**
 * 商品所属店铺
 */
data class ShopInfo(
    var id: String? = null,
    var name: String? = null,
    var logoUrl: String? = null
)
