/*
 * Requests the home message types with no arguments. Despite the list naming, the view receives a
 * single HomeMessageTypeInfo that may be null, and the view must handle that null case.
 */
package com.ixsazo.ggzj.contract.home

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.HomeModel
import com.ixsazo.ggzj.data.message.HomeMessageTypeInfo

interface GetHomeMessageTypeListContract {
    interface View : BaseView {
        fun showMessageTypeList(info: HomeMessageTypeInfo?)
    }

    abstract class Presenter(view: View, model: HomeModel) : BasePresenter<View, HomeModel>(view, model) {
        abstract fun getMessageTypeList()
    }
}
