package com.ixsazo.ggzj.data.business

/**
 * 优质商家
 */
data class QualityShopInfo(
    var id: String? = null,
    var name: String? = null
)
