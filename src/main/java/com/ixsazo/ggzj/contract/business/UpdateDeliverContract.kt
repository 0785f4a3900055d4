/*
 * Updates shipping details for an order. All four arguments are Strings, in the order
 * deliveryCompany, deliveryCompanyCode, deliverySn, then orderSn, so implementations and callers
 * must keep that positional order.
 */
package com.ixsazo.ggzj.contract.business

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.BusinessModel

/**
 * 修改发货物流信息Contract
 */
interface UpdateDeliverContract {
    interface View : BaseView {
        fun showUpdateDeliverSuccess()
    }

    abstract class Presenter(view: View, model: BusinessModel) : BasePresenter<View, BusinessModel>(view, model) {
        abstract fun updateDeliver(deliveryCompany: String, deliveryCompanyCode: String, deliverySn: String, orderSn: String)
    }
}
