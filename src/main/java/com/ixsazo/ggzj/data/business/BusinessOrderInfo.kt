package com.ixsazo.ggzj.data.business

/**
 * 商家订单
 */
data class BusinessOrderInfo(
    var orderSn: String? = null,
    var createTime: String? = null,
    var freightType: String? = null,
    var userId: String? = null,
    var nickname: String? = null,
    var status: String? = null,
    var totalAmount: Double? = null,
    var freightAmount: Double? = null,
    var payAmount: Double? = null,
    var balanceAmount: Double? = null,
    var orderItemList: List<BusinessOrderItem> = listOf()
)
