package com.ixsazo.ggzj.data.business

/**
 * 限时特卖时段
 */
data class LimitTimePeriodInfo(
    var id: String? = null,
    var name: String? = null
)
