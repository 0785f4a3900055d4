package com.ixsazo.ggzj.contract.home

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.home.HomeAdInfo
import com.ixsazo.ggzj.model.HomeModel

interface GetHomePopupAdContract {
    interface View : BaseView {
        /**
         * 显示首页广告信息
         *
         * @param list [List]
         */
        fun showHomeAdInfo(list: List<HomeAdInfo>?)
    }

    /**
     * Takes no arguments and is not paged. The view receives a list of HomeAdInfo.
     */
    abstract class Presenter(view: View, model: HomeModel) : BasePresenter<View, HomeModel>(view, model) {
        /**
         * 获取广告信息
         */
        abstract fun getHomePopupAd()
    }
}
