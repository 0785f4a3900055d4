package com.ixsazo.ggzj.data.home

/**
 * 邀请奖励
 */
data class InvitePriceInfo(
    var price: String? = null
)
