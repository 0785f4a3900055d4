/*
 * Cancels one order, identified by its orderSn string, through GoodModel. The view gets a success
 * callback with no arguments.
 */
package com.ixsazo.ggzj.contract.good

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.GoodModel

/**
 * 取消订单Contract
 */
interface CancelOrderContract {
    interface View : BaseView {
        fun showCancelOrderSuccess()
    }

    abstract class Presenter(view: View, model: GoodModel) : BasePresenter<View, GoodModel>(view, model) {
        abstract fun cancelOrder(orderSn: String)
    }
}
