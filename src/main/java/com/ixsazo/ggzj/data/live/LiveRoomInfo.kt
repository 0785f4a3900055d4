package com.ixsazo.ggzj.data.live

/**
 * 直播间
 */
data class LiveRoomInfo(
    var id: String? = null,
    var name: String? = null,
    var imageUrl: String? = null,
    var groupId: String? = null,
    var pushUrl: String? = null,
    var playUrl: String? = null
)
