/*
 * Links a presenter that submits an EditSpecInfo through BusinessModel to a view with two
 * outcomes: success, which hands an EditSpecInfo back, and an error popup that carries a message
 * string.
 */
package com.ixsazo.ggzj.contract.business

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.business.EditSpecInfo
import com.ixsazo.ggzj.model.BusinessModel

/**
 * 修改自营商品规格Contract
 */
interface EditSelfGoodSpecContract {
    interface View : BaseView {
        fun editSpecSuccess(info: EditSpecInfo)

        fun showErrorPopup(msg: String)
    }

    abstract class Presenter(view: View, model: BusinessModel) : BasePresenter<View, BusinessModel>(view, model) {
        abstract fun editSelfGoodSpec(editSpecInfo: EditSpecInfo)
    }
}
