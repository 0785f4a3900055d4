package com.ixsazo.ggzj.data.business

/**
 * 店铺类型
 */
data class ShopTypeInfo(
    var id: String?,
    var name: String,
    var children: List<ShopTypeInfo>?
)
