/*
 * Lets a merchant act on a refund request. The presenter takes three Strings, id, note and status,
 * in that order, and the view is told of success without a payload.
 */
package com.ixsazo.ggzj.contract.business.order

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.BusinessModel

/**
 * 商家处理退款Contract
 */
interface BusinessRefundContract {
    interface View : BaseView {
        fun showRefundSuccess()
    }

    abstract class Presenter(view: View, model: BusinessModel) : BasePresenter<View, BusinessModel>(view, model) {
        abstract fun businessRefund(id: String, note: String, status: String)
    }
}
