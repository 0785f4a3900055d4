package com.ixsazo.ggzj.data.distribution

/**
 * 会员、合伙人价格（元/月）
 */
data class DistributionPriceInfo(
    var memberPrice: String? = null,
    var partnerPrice: String? = null
)
