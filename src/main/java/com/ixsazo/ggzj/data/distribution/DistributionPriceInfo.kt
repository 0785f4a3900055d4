package com.ixsazo.ggzj.data.distribution

/**
 * 会员价格（元/月）
 */
data class DistributionPriceInfo(
    var memberPrice: String? = null
)
