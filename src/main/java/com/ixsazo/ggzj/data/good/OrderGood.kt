package com.ixsazo.ggzj.data.good

/**
 * 订单中的商品
 */
data class OrderGood(
    var id: String? = null,
    var orderSn: String? = null,
    var productId: String? = null,
    var productSkuId: String? = null,
    var productName: String? = null,
    var productSpecImage: String? = null,
    var productSpecName: String? = null,
    var productDiyParam: String? = null,
    var productPrice: Double? = null,
    var productExtraPrice: Double? = null,
    var totalAmount: Double? = null,
    var payAmount: Double? = null,
    var productQuantity: Int? = null
)
