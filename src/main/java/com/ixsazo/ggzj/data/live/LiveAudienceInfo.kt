package com.ixsazo.ggzj.data.live

/**
 * 直播间观众：coin 在本直播间送出的广告币，isfocus 已关注
 */
data class LiveAudienceInfo(
    var id: String? = null,
    var nickname: String? = null,
    var avatar: String? = null,
    var coin: Int? = null,
    var isfocus: Boolean? = null
)
