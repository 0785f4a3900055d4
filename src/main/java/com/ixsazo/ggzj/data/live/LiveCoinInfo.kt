package com.ixsazo.ggzj.data.live

/**
 * 广告币充值档位：coin 个数，price 价格（元）
 */
data class LiveCoinInfo(
    var id: String? = null,
    var coin: Int? = null,
    var price: String? = null
)
