package com.ixsazo.ggzj.data.common

/**
 * 红包统计
 */
data class RedPacketStatistics(
    var count: String? = null,
    var amount: String? = null
)
