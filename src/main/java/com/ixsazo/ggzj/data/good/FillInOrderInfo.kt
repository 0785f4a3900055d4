/*
 * Parcels through JsonParcelable as one JSON string. The companion's jsonCreator supplies the
 * matching CREATOR, which Android looks up as a static field.
 */
package com.ixsazo.ggzj.data.good

/**
 * 立即购买的订单信息：店铺、商品与所选规格；定金商品每件先付 subPrice
 */
data class FillInOrderInfo(
    var shopName: String? = null,
    var shopImageUrl: String? = null,
    var goodName: String? = null,
    var goodImageUrl: String? = null,
    var spec: OrderSpec,
    var isDeposit: Boolean = false,
    var subPrice: Double? = null
) : JsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = jsonCreator<FillInOrderInfo>()
    }
}
