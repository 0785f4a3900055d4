package com.ixsazo.ggzj.data.business

/**
 * 可投放广告的商品
 */
data class AdGoodInfo(
    var id: String? = null,
    var name: String? = null
)
