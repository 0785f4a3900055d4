/*
 * Holds one product's detail data as a mutable data class that groups album, shop, spec, image,
 * extra and video values.
 */
package com.ixsazo.ggzj.data.common

/**
 * Each property is a constructor var, so the generated equals, hashCode and copy cover all of
 * them; only id, name, imageUrl, description, shopName, shopId and detailList are non-null.
 */
data class GoodDetail(
    var id: String,
    var typeId: String?,
    var name: String,
    var imageUrl: String,
    var description: String,
    var surfacePrice: String?,
    var promotionPrice: String?,
    var originalPrice: String?,
    var albumList: List<Album>?,
    var shopName: String,
    var shopId: String,
    var shopInfo: ShopInfo?,
    var specList: List<SpecInfo>?,
    var detailList: List<DetailImage>,
    var customType: String?,
    var service: String?,
    var freightPrice: Double?,
    var saleCount: Int?,
    var extraType: String?,
    var extra: GoodExtra?,
    var shipAddr: String?,
    var video: GoodVideo?,
    var countdown: Long?,
    var promotionType: String?,
    var promotionPerLimit: Int?,
    var vipPrice: Double?,
    var productType: String?,
    var sellType: String?,
    var subPrice: Double?

)
