package com.ixsazo.ggzj.data.good

/**
 * 一件商品的评价：三项评分 1-5，anonymous 1 为匿名
 */
data class CommentInfo(
    var productId: String,
    var content: String,
    var logisticsScore: Int,
    var productScore: Int,
    var businessScore: Int,
    var specName: String,
    var pics: List<String>,
    var orderSn: String,
    var anonymous: Int
)
