package com.ixsazo.ggzj.data.common

import com.ixsazo.ggzj.data.business.GoodRuleInfo

/**
 * 商品规格：一级规格的 children 为可选的二级规格（价格、库存、图片；非标定制的带计算规则）
 */
data class SpecInfo(
    var id: String? = null,
    var parentId: String? = null,
    var name: String? = null,
    var parentName: String? = null,
    var imgUrl: String? = null,
    var price: Double? = null,
    var subPrice: Double? = null,
    var unit: String? = null,
    var stock: Int? = null,
    var rule: GoodRuleInfo? = null,
    var children: List<SpecInfo>? = null,
    var isChecked: Boolean = false
)
