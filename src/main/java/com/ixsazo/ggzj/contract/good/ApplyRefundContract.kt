/*
 * Submits a refund or after-sales request. The nine arguments mix types: payAmount is a Double,
 * quantity and type are Ints, and pics is a single String, so argument order and types must match
 * exactly.
 */
package com.ixsazo.ggzj.contract.good

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.GoodModel

/**
 * 申请退款/售后Contract
 */
interface ApplyRefundContract {
    interface View : BaseView {
        fun showApplyRefundSuccess()
    }

    abstract class Presenter(view: View, model: GoodModel) : BasePresenter<View, GoodModel>(view, model) {
        abstract fun applyRefund(orderSn: String, reason: String, payAmount: Double, quantity: Int, name: String, phone: String, type: Int, pics: String, skuId: String)
    }
}
