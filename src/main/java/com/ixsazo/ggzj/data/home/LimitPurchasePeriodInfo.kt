package com.ixsazo.ggzj.data.home

/**
 * 特卖时段
 */
data class LimitPurchasePeriodInfo(
    var period: String? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var status: String? = null
)
