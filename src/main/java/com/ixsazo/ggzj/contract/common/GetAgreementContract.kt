/*
 * Fetches an agreement selected by a code string through CommonModel. The view always receives a
 * non-null AgreementInfo, so a missing agreement cannot be reported as null through this callback.
 */
package com.ixsazo.ggzj.contract.common

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.AgreementInfo
import com.ixsazo.ggzj.model.CommonModel

interface GetAgreementContract {

    interface View : BaseView {
        fun showAgreement(info: AgreementInfo)
    }

    abstract class Presenter(view: View, model: CommonModel) : BasePresenter<View, CommonModel>(view, model) {
        abstract fun getAgreement(code: String)
    }
}
