/*
 * Requests an auth code for a phone with an Int type. The View adds nothing beyond BaseView, so no
 * result callback is declared here.
 */
package com.ixsazo.ggzj.contract.login

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.LoginModel

interface AuthCodeContract {

    interface View : BaseView

    abstract class Presenter(view: View, model: LoginModel) : BasePresenter<View, LoginModel>(view, model) {
        abstract fun getAuthCode(type: Int, phone: String)
    }
}
