package com.ixsazo.ggzj.data.business

/**
 * 广告价格
 */
data class AdPriceInfo(
    var id: String? = null,
    var name: String? = null
)
