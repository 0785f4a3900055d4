package com.ixsazo.ggzj.contract.exhibition

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.ExhibitionModel

/**
 * Shares its name with com.ixsazo.ggzj.contract.home.DeleteVrContract, which uses HomeModel and
 * showDeleteSuccess. Imports decide which applies.
 */
interface DeleteVrContract {
    interface View : BaseView {
        /**
         * 删除Vr成功
         */
        fun showDeleteVrSuccess()
    }

    abstract class Presenter(view: View, model: ExhibitionModel) :
        BasePresenter<View, ExhibitionModel>(view, model) {
        /**
         * 删除Vr
         */
        abstract fun deleteVr(id: String)
    }
}
