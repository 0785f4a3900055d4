/*
 * Declares the MVP pair for the caller's own nearby-business detail. Unlike the by-id detail
 * contract, the fetch takes no id, and the NearbyBusinessDetail handed to the view may be null.
 */
package com.ixsazo.ggzj.contract.home

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.home.NearbyBusinessDetail
import com.ixsazo.ggzj.model.HomeModel

interface GetSelfNearbyBusinessDetailContract {

    interface View : BaseView {
        /**
         * 显示自己对应的附近商家详情
         */
        fun showSelfNearbyBusinessDetail(detail: NearbyBusinessDetail?)
    }

    abstract class Presenter(view: View, model: HomeModel) : BasePresenter<View, HomeModel>(view, model) {
        /**
         * 获取自己对应的附近商家详情
         */
        abstract fun getSelfNearbyBusinessDetail()
    }
}
