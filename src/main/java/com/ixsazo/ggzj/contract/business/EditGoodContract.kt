/*
 * Pairs a view that is told, with no payload, when an edit succeeds with a presenter that holds a
 * BusinessModel and takes the whole AddGoodInfo to edit.
 */
package com.ixsazo.ggzj.contract.business

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.business.AddGoodInfo
import com.ixsazo.ggzj.model.BusinessModel

/**
 * 编辑商品Contract
 */
interface EditGoodContract {
    interface View : BaseView {
        fun showEditGoodSuccess()
    }

    abstract class Presenter(view: View, model: BusinessModel) : BasePresenter<View, BusinessModel>(view, model) {
        abstract fun editGood(data: AddGoodInfo)
    }
}
