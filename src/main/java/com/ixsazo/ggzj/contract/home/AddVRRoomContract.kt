package com.ixsazo.ggzj.contract.home

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.home.VRInfo
import com.ixsazo.ggzj.model.HomeModel

interface AddVRRoomContract {
    interface View : BaseView {
        /**
         * 添加VR成功
         *
         * @param info [VRInfo] 添加的VR信息
         */
        fun showAddSuccess(info: VRInfo?)
    }

    /**
     * On success the view receives the added VRInfo rather than a bare callback.
     */
    abstract class Presenter(view: View, model: HomeModel) : BasePresenter<View, HomeModel>(view, model) {
        /**
         * 添加VR
         */
        abstract fun addVRRoom(
                name: String,
                imageUrl: String,
                phone: String,
                description: String,
                audioUrl: String
        )
    }
}
