package com.ixsazo.ggzj.data.mine

/**
 * 商品需求类型
 */
data class DemandTypeInfo(
    var id: String?,
    var name: String?,
    var children: List<DemandTypeInfo>?
)
