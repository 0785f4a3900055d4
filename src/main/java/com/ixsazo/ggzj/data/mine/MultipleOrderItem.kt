/*
 * Pairs an optional OrderInfo with the row type chosen by the caller, so a multi-type list adapter
 * can pick the row layout through getItemType.
 */
package com.ixsazo.ggzj.data.mine

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ixsazo.ggzj.data.good.OrderInfo

/**
 * 订单列表的一行：itemType 为按订单状态选的行布局
 */
class MultipleOrderItem(private val type: Int, val orderInfo: OrderInfo?) : MultiItemEntity {
    override fun getItemType() = type
}
