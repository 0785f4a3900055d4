/*
 * Carries the choices for one purchase or cart addition. Every constructor field is non-null and
 * must be given. specName and extraTotalPrice sit outside the constructor, so equals, hashCode,
 * copy and toString ignore them.
 */
package com.ixsazo.ggzj.data.good

/**
 * 下单/加购的规格
 */
data class OrderSpec(
    var diyParam: String,
    var diyResult: Double,
    var extraParam: String,
    var extraQuantity: Int,
    var extraResult: Double,
    var productId: String,
    var quantity: Int,
    var shopId: String,
    var specId: String,
    var unitPrice: Double,
    var freightPrice: Double,
    var note: String,
    var customType: String,
    var extraPrice: Double
) {
    // 规格名称与附加服务总价，立即购买时显示
    var specName: String? = null
    /**
     * Starts at 0.0 and is set after construction; copy() does not carry it over.
     */
    var extraTotalPrice: Double = 0.0
}
