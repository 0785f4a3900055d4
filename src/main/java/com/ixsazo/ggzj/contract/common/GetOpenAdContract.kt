/*
 * Loads the launch advertisement with no arguments through CommonModel. The view receives an
 * OpenAdInfo that may be null, so it must handle the case where no ad is returned.
 */
package com.ixsazo.ggzj.contract.common

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.CommonModel
import com.ixsazo.ggzj.data.home.OpenAdInfo

interface GetOpenAdContract {
    interface View : BaseView {
        fun showAdInfo(info: OpenAdInfo?)
    }

    abstract class Presenter(view: View, model: CommonModel) : BasePresenter<View, CommonModel>(view, model) {
        abstract fun getOpenAd()
    }
}
