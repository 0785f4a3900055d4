/*
 * Pages the buyer's orders. The presenter takes a status String, then pageNum and pageSize as
 * Ints, and the view receives a non-null PageInfo of OrderInfo for every page.
 */
package com.ixsazo.ggzj.contract.good

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.good.OrderInfo
import com.ixsazo.ggzj.model.GoodModel

/**
 * 我的订单（按状态）Contract
 */
interface GetOrderListContract {
    interface View : BaseView {
        fun showOrderList(pageInfo: PageInfo<OrderInfo>)
    }

    abstract class Presenter(view: View, model: GoodModel) : BasePresenter<View, GoodModel>(view, model) {
        abstract fun getOrderList(status: String, pageNum: Int, pageSize: Int)
    }
}
