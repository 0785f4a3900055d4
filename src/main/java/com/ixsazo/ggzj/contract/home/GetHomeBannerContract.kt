/*
 * Fetches home banners with no arguments. Although the contract sits in the home package, its
 * presenter is bound to GoodModel, and the view gets a non-null List of HomeBannerInfo.
 */
package com.ixsazo.ggzj.contract.home

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.GoodModel
import com.ixsazo.ggzj.data.home.HomeBannerInfo

interface GetHomeBannerContract {
    interface View : BaseView {
        fun showHomeBanner(list: List<HomeBannerInfo>)
    }

    abstract class Presenter(view: View, model: GoodModel) : BasePresenter<View, GoodModel>(view, model) {
        abstract fun getHomeBanner()
    }
}
