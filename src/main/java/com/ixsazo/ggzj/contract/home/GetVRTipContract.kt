/*
 * Declares the MVP pair for the VR entry description. The presenter fetches it with no arguments,
 * and the view receives a nullable VRPopupInfo.
 */
package com.ixsazo.ggzj.contract.home

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.home.VRPopupInfo
import com.ixsazo.ggzj.model.HomeModel

/**
 * Unlike the sibling contracts this is a class, not an interface, though it only nests types.
 */
class GetVRTipContract {

    interface View : BaseView {
        /**
         * 显示虚拟现实入口说明
         */
        fun showVrPopupInfo(info: VRPopupInfo?)
    }

    abstract class Presenter(view: View, model: HomeModel) : BasePresenter<View, HomeModel>(view, model) {
        /**
         * 获取虚拟现实入口说明
         */
        abstract fun getVRTip()
    }
}
