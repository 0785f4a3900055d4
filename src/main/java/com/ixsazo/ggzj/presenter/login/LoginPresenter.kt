/*
 * Logs in with a phone and code through LoginModel, showing a progress dialog from the request's
 * start to its finish. A successful answer that carries a user saves the phone and the user in
 * UserManager, posts LoginEvent on the default EventBus and then hands the user to the view. Any
 * other answer, or a transport error, shows its message instead. Every callback checks isAttach()
 * first, so nothing reaches a detached view.
 */
package com.ixsazo.ggzj.presenter.login

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.login.LoginContract
import com.ixsazo.ggzj.data.UserInfo
import com.ixsazo.ggzj.data.event.LoginEvent
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.model.LoginModel
import org.greenrobot.eventbus.EventBus

/** 验证码登录 (loginType 1). */
class LoginPresenter(view: LoginContract.View, model: LoginModel) : LoginContract.Presenter(view, model) {
    override fun login(phone: String, code: String) {
        LoginModel.login(1, phone, code, jsonCallback = object : JsonCallback<ResponseData<UserInfo>>(object : TypeToken<ResponseData<UserInfo>>() {}) {
            override fun onStart() {
                super.onStart()
                if (isAttach()) {
                    view?.showProgress("登录中...")
                }
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach()) {
                    view?.hideProgress()
                }
            }

            override fun onSuccess(data: ResponseData<UserInfo>) {
                if (isAttach()) {
                    // A success flag with a null result counts as a failure, and errmsg is shown.
                    if (data.isSuccess && data.result != null) {
                        UserManager.saveLoginPhone(phone)
                        UserManager.saveUserInfo(data.result)
                        // Posted after both saves, so subscribers that read UserManager see the
                        // new user.
                        EventBus.getDefault().post(LoginEvent())
                        view?.loginSuccess(data.result)
                    } else {
                        view?.showError(data.errmsg)
                    }
                }
            }

            override fun onError(errcode: Int, errmsg: String) {
                if (isAttach()) {
                    view?.showError(errmsg)
                }
            }
        })
    }
}
