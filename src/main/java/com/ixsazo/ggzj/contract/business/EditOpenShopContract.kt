/*
 * Covers editing shop details. The presenter, built on a BusinessModel, sends an OpenShopInfo, the
 * same type the open-shop request uses, and the view gets a success hook with no arguments.
 */
package com.ixsazo.ggzj.contract.business

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.business.OpenShopInfo
import com.ixsazo.ggzj.model.BusinessModel

/**
 * 修改店铺信息Contract
 */
interface EditOpenShopContract {
    interface View : BaseView {
        fun editShopSuccess()
    }

    abstract class Presenter(view: View, model: BusinessModel) : BasePresenter<View, BusinessModel>(view, model) {
        abstract fun editOpenShop(openShopInfo: OpenShopInfo)
    }
}
