package com.ixsazo.ggzj.data.business

/**
 * 优质商家保证金
 */
data class QualityPriceInfo(
    var price: Double? = null
)
