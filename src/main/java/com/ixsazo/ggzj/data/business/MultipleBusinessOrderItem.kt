/*
 * Wraps a BusinessOrderInfo together with a layout type that a multi-type list adapter reads
 * through getItemType.
 */
package com.ixsazo.ggzj.data.business

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 商家订单列表的一行：布局类型与订单
 */
class MultipleBusinessOrderItem(private val type: Int, val orderInfo: BusinessOrderInfo) : MultiItemEntity {
    override fun getItemType() = type
}
