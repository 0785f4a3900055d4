/*
 * Grants access to one employee, identified only by a userId string. The presenter uses
 * BusinessModel, and the view gets a success callback that carries no data.
 */
package com.ixsazo.ggzj.contract.business

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.BusinessModel

/**
 * 授权员工Contract
 */
interface GrantEmployeeContract {
    interface View : BaseView {
        fun showGrantSuccess()
    }

    abstract class Presenter(view: View, model: BusinessModel) : BasePresenter<View, BusinessModel>(view, model) {
        abstract fun grantEmployee(userId: String)
    }
}
