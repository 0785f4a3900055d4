/*
 * Declares the screen contract for Wx login: the view receives a possibly null UserInfo through
 * loginSuccess, and the presenter, built over a view and LoginModel, exposes bindWx.
 */
package com.ixsazo.ggzj.contract.login

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.UserInfo
import com.ixsazo.ggzj.model.LoginModel

interface WxLoginContract {

    interface View: BaseView {
        fun loginSuccess(userInfo: UserInfo?)
    }

    abstract class Presenter(view: View, model: LoginModel) : BasePresenter<View, LoginModel>(view, model) {
        /**
         * Every parameter is nullable, so implementations must cope with any of them being absent.
         */
        abstract fun bindWx(code: String?, phone: String?, wxOpenId: String?, wxUnionId: String?, wxAvatar: String?, wxNickname:String?)
    }
}
