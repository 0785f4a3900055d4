/*
 * Pays an unpaid order. The presenter takes orderSn and payType as Strings and returns a non-null
 * PayInfo to the view, the same type the exhibition sign-up payment uses.
 */
package com.ixsazo.ggzj.contract.good

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.presenter.good.PayInfo
import com.ixsazo.ggzj.model.GoodModel

/**
 * 支付未付款的订单Contract
 */
interface PayOrderContract {
    interface View : BaseView {
        fun showPayInfo(payInfo: PayInfo)
    }

    abstract class Presenter(view: View, model: GoodModel) : BasePresenter<View, GoodModel>(view, model) {
        abstract fun payOrder(orderSn: String, payType: String)
    }
}
