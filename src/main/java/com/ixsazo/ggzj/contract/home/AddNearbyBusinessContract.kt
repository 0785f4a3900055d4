/*
 * Defines the contract for adding a nearby business. The whole listing travels as one
 * AddNearbyBusinessInfo to the HomeModel-based presenter, and showAddSuccess confirms it without
 * data.
 */
package com.ixsazo.ggzj.contract.home

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.home.AddNearbyBusinessInfo
import com.ixsazo.ggzj.model.HomeModel

/**
 * 添加附近商家Contract
 */
class AddNearbyBusinessContract {
    interface View : BaseView {
        /**
         * 显示添加附近商家成功
         */
        fun showAddSuccess()
    }

    /**
     * editNearbyBusiness in EditNearbyBusinessContract takes this same AddNearbyBusinessInfo type.
     */
    abstract class Presenter(view: View, model: HomeModel) : BasePresenter<View, HomeModel>(view, model) {
        /**
         * 添加附近商家
         *
         * @param info [AddNearbyBusinessInfo] 附近商家信息
         */
        abstract fun addNearbyBusiness(info: AddNearbyBusinessInfo)
    }
}
