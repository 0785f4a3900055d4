/*
 * Loads the current user's shop with no arguments and passes the view an OpenShopDetail that may
 * be null. The view must handle null, for example by treating it as no shop detail.
 */
package com.ixsazo.ggzj.contract.business

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.business.OpenShopDetail
import com.ixsazo.ggzj.model.BusinessModel

/**
 * 获取我的店铺信息Contract
 */
interface GetShopInfoContract {
    interface View : BaseView {
        fun showShopDetail(detail: OpenShopDetail?)
    }

    abstract class Presenter(view: View, model: BusinessModel) : BasePresenter<View, BusinessModel>(view, model) {
        abstract fun getMyShopInfo()
    }
}
