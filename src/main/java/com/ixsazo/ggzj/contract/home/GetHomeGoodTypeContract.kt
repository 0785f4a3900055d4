/*
 * Loads home goods types with no arguments through HomeModel. The view receives a non-null List of
 * HomeTypeInfo, so no types can only be shown as an empty list.
 */
package com.ixsazo.ggzj.contract.home

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.HomeModel
import com.ixsazo.ggzj.data.home.HomeTypeInfo

interface GetHomeGoodTypeContract {
    interface View : BaseView {
        fun showGoodType(list: List<HomeTypeInfo>)
    }

    abstract class Presenter(view: View, model: HomeModel) : BasePresenter<View, HomeModel>(view, model) {
        abstract fun getGoodType()
    }
}
