package com.ixsazo.ggzj.data.live

/**
 * 直播加热档位：time 加热时长，coin 所需广告币；totalCoin 我的广告币，select 已选
 */
data class LiveHotInfo(
    var id: String? = null,
    var time: String? = null,
    var coin: Int? = null,
    var totalCoin: Int = 0,
    var select: Boolean = false
)
