package com.ixsazo.ggzj.data.business

/**
 * 店铺商品
 */
data class ProductInfo(
    var id: String? = null,
    var name: String? = null,
    var price: String? = null,
    var publishStatus: String? = null,
    var selfStatus: String? = null
)
