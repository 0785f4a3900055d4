/*
 * A feed row that holds either a good's fields or an ad's fields, with the private type field
 * deciding which.
 */
package com.ixsazo.ggzj.ui.home.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 信息流的一行：itemType 0 商品，1 广告（adType/refId 交给 JumpUtil.handleAdJump）
 */
data class MultipleHomeGoodItem(
    var id: String? = null,
    var name: String? = null,
    var imageUrl: String? = null,
    var productType: String? = null,
    var sellType: String? = null,
    var subPrice: Double? = null,
    var surfacePrice: String? = null,
    var vipPrice: Double? = null,
    var distance: String? = null,
    var shipAddr: String? = null,
    var adType: String? = null,
    var refId: String? = null,
    private var type: Int = 0
) : MultiItemEntity {
    /**
     * type can only be set through the constructor, defaults to 0, and is read back only here.
     */
    override fun getItemType() = type
}
