/*
 * Pairs a View, which receives a possibly null ShareLinkInfo, with a Presenter. The Presenter
 * holds CommonModel and declares getShareLink, which takes an int type.
 */
package com.ixsazo.ggzj.contract

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.common.ShareLinkInfo
import com.ixsazo.ggzj.model.CommonModel

interface GetShareLinkContract {
    interface View : BaseView {
        fun showShareLink(info: ShareLinkInfo?)
    }

    abstract class Presenter(view: View, model: CommonModel) : BasePresenter<View, CommonModel>(view, model) {
        abstract fun getShareLink(type: Int)
    }
}
