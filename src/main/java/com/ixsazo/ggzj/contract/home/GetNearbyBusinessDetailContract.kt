/*
 * Declares the MVP pair for one nearby business's detail. A presenter built from a view and
 * HomeModel requests a detail by string id, and the view's callback takes a non-null
 * NearbyBusinessDetail.
 */
package com.ixsazo.ggzj.contract.home

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.home.NearbyBusinessDetail
import com.ixsazo.ggzj.model.HomeModel

interface GetNearbyBusinessDetailContract {

    interface View : BaseView {
        /**
         * 显示附近商家详情
         */
        fun showNearbyBusinessDetail(detail: NearbyBusinessDetail)
    }

    abstract class Presenter(view: View, model: HomeModel) : BasePresenter<View, HomeModel>(view, model) {
        /**
         * 获取附近商家详情
         */
        abstract fun getNearbyBusinessDetail(id: String)
    }
}
