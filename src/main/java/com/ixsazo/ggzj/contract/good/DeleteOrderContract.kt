/*
 * Deletes one order, given its orderSn string, through GoodModel. The view gets a success callback
 * that carries no payload.
 */
package com.ixsazo.ggzj.contract.good

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.GoodModel

/**
 * 删除订单Contract
 */
interface DeleteOrderContract {
    interface View : BaseView {
        fun showDeleteOrderSuccess()
    }

    abstract class Presenter(view: View, model: GoodModel) : BasePresenter<View, GoodModel>(view, model) {
        abstract fun deleteOrder(orderSn: String)
    }
}
