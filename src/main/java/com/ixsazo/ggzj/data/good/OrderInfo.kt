/*
 * Describes one order with its shop, buyer, money fields and line items. status, freightType and
 * refundType are string codes, so compare them with strings such as "1", not integers.
 * orderItemList defaults to an empty list, not null.
 */
package com.ixsazo.ggzj.data.good

/**
 * 订单：status 0待付款 1待发货 2待收货 3待评价 4已评价 5退款/售后 6已关闭；freightType 0邮寄 1自提
 */
data class OrderInfo(
    var orderSn: String? = null,
    var shopId: String? = null,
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
    var orderItemList: List<OrderGood> = listOf()
) : JsonParcelable() {
    companion object {
        /**
         * This is the same static-field pattern as OrderGood, with the creator built by
         * jsonCreator for OrderInfo.
         */
        @JvmField
        val CREATOR = jsonCreator<OrderInfo>()
    }
}
