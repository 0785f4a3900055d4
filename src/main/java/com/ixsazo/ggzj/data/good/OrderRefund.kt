package com.ixsazo.ggzj.data.good

/**
 * 订单商品的退款记录（状态 0=申请退款 1=待退款 2=退款成功 3=退款拒绝）
 */
data class OrderRefund(
    var id: String? = null,
    var status: String? = null,
    var reason: String? = null,
    var refundAmount: Double? = null,
    var handleNote: String? = null
)
