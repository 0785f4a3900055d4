package com.ixsazo.ggzj.data.business

/**
 * 商品已有的规格
 */
data class EditSpecInfo(
    var id: String? = null,
    var parentId: String? = null,
    var productId: String? = null,
    var name: String? = null,
    var imageUrl: String? = null,
    var price: String? = null,
    var costPrice: String? = null,
    var vipPrice: String? = null,
    var unit: String? = null,
    var grade: String? = null,
    var promotionLimit: String? = null,
    var stock: Int? = null,
    var promotionPrice: Double? = null,
    var subPrice: Double? = null,
    var rule: GoodRuleInfo? = null
)
