/*
 * Loads one merchant order by its orderSn through BusinessModel. The view receives a non-null
 * OrderDetail, the same type the buyer-side order detail contract uses, though that one is backed
 * by GoodModel.
 */
package com.ixsazo.ggzj.contract.business.order

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.good.OrderDetail
import com.ixsazo.ggzj.model.BusinessModel

/**
 * 商家订单详情Contract
 */
interface GetBusinessOrderDetailContract {
    interface View : BaseView {
        fun showOrderDetail(detail: OrderDetail)
    }

    abstract class Presenter(view: View, model: BusinessModel) : BasePresenter<View, BusinessModel>(view, model) {
        abstract fun getOrderDetail(orderSn: String)
    }
}
