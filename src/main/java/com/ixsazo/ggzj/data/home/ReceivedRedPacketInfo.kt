/*
 * Nullable data holder for one received red packet: claimant, amount, time.
 */
package com.ixsazo.ggzj.data.home

data class ReceivedRedPacketInfo(
    var id: String?,
    var createTime: String?,
    var avatar: String?,
    var money: Double?,
    var nickname: String?,
    var userId: String?,
    var isBest: Boolean?
)
