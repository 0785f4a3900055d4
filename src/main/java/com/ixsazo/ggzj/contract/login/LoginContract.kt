/*
 * Logs in with a phone and code through LoginModel. On success the view receives a non-null
 * UserInfo, which includes its token fields.
 */
package com.ixsazo.ggzj.contract.login

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.UserInfo
import com.ixsazo.ggzj.model.LoginModel

interface LoginContract {

    interface View : BaseView {
        fun loginSuccess(userInfo: UserInfo)
    }

    abstract class Presenter(view: View, model: LoginModel) : BasePresenter<View, LoginModel>(view, model) {
        abstract fun login(phone: String, code: String)
    }
}
