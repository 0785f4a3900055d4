/*
 * Changes an order's price. Both orderSn and payAmount are passed as Strings, so the amount
 * reaches the presenter as text, and the view is notified of success without a payload.
 */
package com.ixsazo.ggzj.contract.business

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.BusinessModel

/**
 * 修改订单价格Contract
 */
interface ModifyOrderPriceContract {
    interface View : BaseView {
        fun showModifySuccess()
    }

    abstract class Presenter(view: View, model: BusinessModel) : BasePresenter<View, BusinessModel>(view, model) {
        abstract fun modifyOrderPrice(orderSn: String, payAmount: String)
    }
}
