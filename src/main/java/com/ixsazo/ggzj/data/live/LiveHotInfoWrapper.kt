package com.ixsazo.ggzj.data.live

/**
 * 直播加热档位列表和我的广告币
 */
data class LiveHotInfoWrapper(
    var hotTimeList: List<LiveHotInfo> = emptyList(),
    var coin: Int? = null
)
