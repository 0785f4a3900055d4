/*
 * Pairs a View, told of success by showBindCardSuccess, with a Presenter. The Presenter holds
 * CommonModel and declares unBindCard by id.
 */
package com.ixsazo.ggzj.contract

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.CommonModel

/**
 * 解除提现账号绑定Contract
 */
interface UnBindCardContract {
    interface View : BaseView {
        fun showBindCardSuccess()
    }

    abstract class Presenter(view: View, model: CommonModel) : BasePresenter<View, CommonModel>(view, model) {
        abstract fun unBindCard(id: String)
    }
}
