package com.ixsazo.ggzj.data.live

/**
 * 直播间消息：cmd 为空是文本消息，否则是自定义消息（1 文本 2 进入 3 退出 4 点赞 5 弹幕 6 礼物）
 */
data class LiveRoomMsg(
    var seq: Long = 0,
    var userId: String? = null,
    var userName: String? = null,
    var userAvatar: String? = null,
    var cmd: String? = null,
    var msg: String? = null
)

/**
 * 拉取的直播间消息和直播间状态；living 为 false 时直播已结束
 */
data class LiveRoomMsgList(
    var living: Boolean = false,
    var list: List<LiveRoomMsg> = emptyList(),
    var room: LiveGroupInfo? = null
)
