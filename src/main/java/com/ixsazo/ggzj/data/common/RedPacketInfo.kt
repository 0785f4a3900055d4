package com.ixsazo.ggzj.data.common

/**
 * 红包
 */
data class RedPacketInfo(
    var id: String? = null,
    var amount: String? = null,
    var status: String? = null
)
