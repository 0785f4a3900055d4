/*
 * Holds one order line with its product snapshot, prices, amounts and quantity, plus an optional
 * after-sales record in orderRefund. OrderGood extends JsonParcelable and supplies its creator
 * from jsonCreator. OrderRefund is a plain data class, and its status and type are string codes.
 */
package com.ixsazo.ggzj.data.good

/**
 * 订单中的商品，orderRefund 为其售后申请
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
    var productQuantity: Int? = null,
    var orderRefund: OrderRefund? = null
) : JsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = jsonCreator<OrderGood>()
    }
}

/**
 * 售后申请：status 0处理中 1退款中 2退款成功 3商家拒绝退款；type 0退款 1退货退款
 */
data class OrderRefund(
    var id: String? = null,
    var status: String? = null,
    var type: String? = null,
    var reason: String? = null,
    var amount: Double? = null,
    var pics: String? = null,
    var createTime: String? = null,
    var refundAmount: Double? = null,
    var handleNote: String? = null
)
