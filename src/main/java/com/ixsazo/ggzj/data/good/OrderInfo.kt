package com.ixsazo.ggzj.data.good

/**
 * 订单
 */
data class OrderInfo(
    var orderSn: String? = null,
    var shopName: String? = null,
    var logoUrl: String? = null,
    var freightType: String? = null,
    var status: String? = null,
    var refundType: String? = null,
    var userId: String? = null,
    var userAccount: String? = null,
    var createTime: String? = null,
    var totalAmount: Double? = null,
    var freightAmount: Double? = null,
    var payAmount: Double? = null,
    var balanceAmount: Double? = null,
    var orderItemList: List<OrderGood>? = null
)
