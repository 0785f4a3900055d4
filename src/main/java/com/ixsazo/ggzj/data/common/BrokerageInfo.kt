package com.ixsazo.ggzj.data.common

/**
 * 提现手续费率
 */
data class BrokerageInfo(
    var rateValue: Double? = null
)
