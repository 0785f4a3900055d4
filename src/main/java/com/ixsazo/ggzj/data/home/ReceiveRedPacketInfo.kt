package com.ixsazo.ggzj.data.home

/**
 * Money is a String here, so callers must parse it and handle null.
 */
data class ReceiveRedPacketInfo(
    var id: String?,//红包Id
    var money: String?,//红包的金额
    var title: String?,//红包祝福语
)
