/*
 * Defines the contract for editing a nearby business. The presenter takes a full
 * AddNearbyBusinessInfo, the same type used for adding, and the view's showEditSuccess confirms
 * the edit without data.
 */
package com.ixsazo.ggzj.contract.home

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.home.AddNearbyBusinessInfo
import com.ixsazo.ggzj.model.HomeModel

/**
 * 编辑附近商家Contract
 */
interface EditNearbyBusinessContract {
    interface View : BaseView {
        /**
         * 显示编辑成功
         */
        fun showEditSuccess()
    }

    abstract class Presenter(view: View, model: HomeModel) : BasePresenter<View, HomeModel>(view, model) {
        /**
         * 编辑附近商家
         */
        abstract fun editNearbyBusiness(info: AddNearbyBusinessInfo)
    }
}
