package com.ixsazo.ggzj.contract.login

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.LoginModel

/**
 * 获取短信验证码Contract：发送成功后由Presenter在按钮上倒计时
 */
interface AuthCodeContract {
    interface View : BaseView

    abstract class Presenter(view: View, model: LoginModel) : BasePresenter<View, LoginModel>(view, model) {
        abstract fun getAuthCode(type: Int, phone: String)
    }
}
