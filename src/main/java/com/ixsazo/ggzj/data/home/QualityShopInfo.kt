package com.ixsazo.ggzj.data.home

/**
 * 优质商家
 */
data class QualityShopInfo(
    var id: String? = null,
    var name: String? = null,
    var logoUrl: String? = null
)
