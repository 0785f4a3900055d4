/*
 * Defines the contract for adding a VR entry. The presenter, built on a HomeModel, takes a name,
 * factory name, phone and logo URL. On success it calls showAddVrSuccess, which carries no data.
 */
package com.ixsazo.ggzj.contract.exhibition

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.HomeModel

interface AddVrContract {
    interface View : BaseView {
        /**
         * 添加Vr成功
         */
        fun showAddVrSuccess()
    }

    abstract class Presenter(view: View, model: HomeModel) :
        BasePresenter<View, HomeModel>(view, model) {
        /**
         * 添加Vr
         */
        abstract fun addVr(name: String, factoryName: String, phone: String, logoUrl: String)
    }
}
