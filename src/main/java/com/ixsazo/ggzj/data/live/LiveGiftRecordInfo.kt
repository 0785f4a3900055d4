package com.ixsazo.ggzj.data.live

/**
 * 直播间收到的礼物记录
 */
data class LiveGiftRecordInfo(
    var nickname: String? = null,
    var avatar: String? = null,
    var giftName: String? = null,
    var coin: Int? = null,
    var createTime: String? = null
)
