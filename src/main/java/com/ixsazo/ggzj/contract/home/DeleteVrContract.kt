/*
 * Defines the contract for deleting a VR entry by its string id through a HomeModel-based
 * presenter. Success reaches the view's showDeleteSuccess, which carries no data.
 */
package com.ixsazo.ggzj.contract.home

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.HomeModel

interface DeleteVrContract {
    interface View : BaseView {
        /**
         * 删除Vr成功
         */
        fun showDeleteSuccess()
    }

    abstract class Presenter(view: View, model: HomeModel) :
            BasePresenter<View, HomeModel>(view, model) {
        /**
         * 删除Vr
         */
        abstract fun deleteVr(id: String)
    }
}
