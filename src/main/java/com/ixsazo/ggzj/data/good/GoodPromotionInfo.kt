package com.ixsazo.ggzj.data.good

/**
 * 首页特卖商品
 */
data class GoodPromotionInfo(
    var id: String? = null,
    var name: String? = null,
    var imageUrl: String? = null,
    var surfacePrice: String? = null,
    var promotionPrice: String? = null,
    var promotionStartTime: String? = null,
    // 本场剩余毫秒
    var countdown: Long? = null
)
