/*
 * Confirms receipt of one order, identified by its orderSn string, through GoodModel. The view
 * gets a success callback that carries no data.
 */
package com.ixsazo.ggzj.contract.good

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.GoodModel

/**
 * 确认收货Contract
 */
interface ReceiveOrderContract {
    interface View : BaseView {
        fun showReceiveOrderSuccess()
    }

    abstract class Presenter(view: View, model: GoodModel) : BasePresenter<View, GoodModel>(view, model) {
        abstract fun receiveOrder(orderSn: String)
    }
}
