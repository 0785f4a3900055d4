package com.ixsazo.ggzj.data.event

/**
 * 提交的商品规格
 */
data class UploadGoodSpecInfo(
    var productId: String? = null,
    var parentId: String? = null,
    var name: String? = null,
    var imageUrl: String? = null,
    var price: String? = null,
    var costPrice: String? = null,
    var vipPrice: String? = null,
    var stock: String? = null,
    var unit: String? = null,
    var ruleId: String? = null,
    var grade: String? = null
)
