/*
 * Pairs a View, told of success by showCancelGrantSuccess, with a Presenter. The Presenter holds
 * BusinessModel and declares cancelGrantEmployee by userId.
 */
package com.ixsazo.ggzj.contract.business

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.BusinessModel

/**
 * 取消员工授权Contract
 */
interface CancelGrantEmployeeContract {
    interface View : BaseView {
        fun showCancelGrantSuccess()
    }

    abstract class Presenter(view: View, model: BusinessModel) : BasePresenter<View, BusinessModel>(view, model) {
        abstract fun cancelGrantEmployee(userId: String)
    }
}
