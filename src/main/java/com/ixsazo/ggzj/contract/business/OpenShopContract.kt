/*
 * Submits a shop-opening application as one OpenShopInfo through a BusinessModel-backed presenter.
 * The view's only callback, shopOpenShopSuccess, takes no arguments.
 */
package com.ixsazo.ggzj.contract.business

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.business.OpenShopInfo
import com.ixsazo.ggzj.model.BusinessModel

/**
 * 申请开店Contract
 */
interface OpenShopContract {
    interface View : BaseView {
        fun shopOpenShopSuccess()
    }

    abstract class Presenter(view: View, model: BusinessModel) : BasePresenter<View, BusinessModel>(view, model) {
        abstract fun openShop(openShopInfo: OpenShopInfo)
    }
}
