/*
 * Declares the MVP pair for nearby-business categories. The presenter's fetch takes no arguments,
 * and the view's callback accepts a nullable list, so implementations must handle a null result.
 */
package com.ixsazo.ggzj.contract.home

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.home.NearbyBusinessTypeInfo
import com.ixsazo.ggzj.model.HomeModel

interface GetNearbyBusinessTypeListContract {

    interface View : BaseView {
        /**
         * 显示附近商家的分类列表
         */
        fun showTypeList(list: List<NearbyBusinessTypeInfo>?)
    }

    abstract class Presenter(view: View, model: HomeModel) : BasePresenter<View, HomeModel>(view, model) {
        /**
         * 获取附近商家的分类列表
         */
        abstract fun getNearbyBusinessTypeList()
    }
}
