/*
 * Loads the employees who have been granted access. The request takes no arguments, and the view
 * gets a non-null List of SearchUserInfo, the same element type the phone search returns.
 */
package com.ixsazo.ggzj.contract.business

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.business.SearchUserInfo
import com.ixsazo.ggzj.model.BusinessModel

/**
 * 获取授权员工列表Contract
 */
interface GetGrantEmployeeListContract {
    interface View : BaseView {
        fun showGrantEmployeeList(list: List<SearchUserInfo>)
    }

    abstract class Presenter(view: View, model: BusinessModel) : BasePresenter<View, BusinessModel>(view, model) {
        abstract fun getGrantEmployeeList()
    }
}
