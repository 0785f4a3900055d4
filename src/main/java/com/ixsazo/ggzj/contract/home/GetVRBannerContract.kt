/*
 * Declares the MVP pair for the VR list banner. The presenter fetches it with no arguments through
 * HomeModel, and the view shows a nullable list of VrBannerInfo.
 */
package com.ixsazo.ggzj.contract.home

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.home.VrBannerInfo
import com.ixsazo.ggzj.model.HomeModel

interface GetVRBannerContract {

    interface View : BaseView {
        /**
         * 显示VR列表的banner
         */
        fun showVrBanner(list: List<VrBannerInfo>?)
    }

    abstract class Presenter(view: View, model: HomeModel) : BasePresenter<View, HomeModel>(view, model) {
        /**
         * 获取VR列表的banner
         */
        abstract fun getVRBanner()
    }
}
