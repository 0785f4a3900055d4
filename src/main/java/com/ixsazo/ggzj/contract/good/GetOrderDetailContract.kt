/*
 * Loads one buyer order by its orderSn string through GoodModel. The view gets a non-null
 * OrderDetail, the same type the merchant-side order detail contract uses with BusinessModel.
 */
package com.ixsazo.ggzj.contract.good

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.good.OrderDetail
import com.ixsazo.ggzj.model.GoodModel

/**
 * 订单详情Contract
 */
interface GetOrderDetailContract {
    interface View : BaseView {
        fun showOrderDetail(detail: OrderDetail)
    }

    abstract class Presenter(view: View, model: GoodModel) : BasePresenter<View, GoodModel>(view, model) {
        abstract fun getOrderDetail(orderSn: String)
    }
}
