package com.ixsazo.ggzj.data.common

/**
 * 商品规格
 */
data class SpecInfo(
    var id: String? = null,
    var parentId: String? = null,
    var name: String? = null,
    var imageUrl: String? = null,
    var price: String? = null,
    var unit: String? = null,
    var stock: Int? = null,
    var children: List<SpecInfo>? = null
)
