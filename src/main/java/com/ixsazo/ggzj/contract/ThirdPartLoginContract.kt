/*
 * Pairs a View with two outcomes, a logged-in UserInfo or thirdPartUnbind, with a Presenter. The
 * Presenter uses LoginModel, not CommonModel, and declares thirdPartLogin with its four string
 * arguments.
 */
package com.ixsazo.ggzj.contract

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.UserInfo
import com.ixsazo.ggzj.model.LoginModel

/**
 * 第三方登录Contract
 */
interface ThirdPartLoginContract {
    interface View : BaseView {
        fun thirdPartLoginSuccess(userInfo: UserInfo)

        /** 第三方账号未绑定手机号 */
        fun thirdPartUnbind()
    }

    abstract class Presenter(view: View, model: LoginModel) : BasePresenter<View, LoginModel>(view, model) {
        abstract fun thirdPartLogin(thirdPartId: String, openId: String, wxAvatar: String, wxNickname: String)
    }
}
