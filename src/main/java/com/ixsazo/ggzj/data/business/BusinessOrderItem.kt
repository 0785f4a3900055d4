package com.ixsazo.ggzj.data.business

import com.ixsazo.ggzj.data.good.OrderRefund

/**
 * 商家订单中的商品
 */
data class BusinessOrderItem(
    var id: String? = null,
    var orderSn: String? = null,
    var productId: String? = null,
    var productName: String? = null,
    var productSpecImage: String? = null,
    var productSpecName: String? = null,
    var productDiyParam: String? = null,
    var productPrice: Double? = null,
    var productExtraPrice: Double? = null,
    var totalAmount: Double? = null,
    var productQuantity: Int? = null,
    var orderRefund: OrderRefund? = null
)
