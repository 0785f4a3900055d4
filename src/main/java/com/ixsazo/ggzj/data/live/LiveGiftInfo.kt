package com.ixsazo.ggzj.data.live

/**
 * 礼物：coin 价格（广告币），num 本次送出的个数
 */
data class LiveGiftInfo(
    var id: String? = null,
    var name: String? = null,
    var imageUrl: String? = null,
    var coin: Int? = null,
    var num: Int? = null
)
