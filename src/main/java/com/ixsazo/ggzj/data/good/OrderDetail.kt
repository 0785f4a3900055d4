package com.ixsazo.ggzj.data.good

/**
 * 订单详情
 */
data class OrderDetail(
    var orderSn: String? = null,
    var shopName: String? = null,
    var logoUrl: String? = null,
    var freightType: String? = null,
    var note: String? = null,
    var createTime: String? = null,
    var paymentTime: String? = null,
    var deliveryTime: String? = null,
    var receiveTime: String? = null,
    var deliveryCompany: String? = null,
    var deliveryInfo: List<DeliveryInfo>? = null,
    var receiverProvince: String? = null,
    var receiverCity: String? = null,
    var receiverRegion: String? = null,
    var receiverDetailAddress: String? = null,
    var receiverName: String? = null,
    var receiverPhone: String? = null,
    var buyerInfo: BuyerInfo? = null,
    var freightAmount: Double? = null,
    var payAmount: Double? = null,
    var orderItemList: MutableList<OrderGood>? = null
)

/**
 * 物流轨迹中的一条：描述与时间
 */
data class DeliveryInfo(
    var context: String? = null,
    var ftime: String? = null
)
