/*
 * Sends the verification code, phone and WeChat profile to LoginModel.bindWx and shows a progress
 * dialog while the request runs. Unlike the code login, a success answer always reaches
 * view.loginSuccess, even when the result is null. Only a non-null result is saved to UserManager
 * and announced with LoginEvent. Refusals and transport errors show their message, and every
 * callback is skipped once the view is detached.
 */
package com.ixsazo.ggzj.presenter.login

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.login.WxLoginContract
import com.ixsazo.ggzj.data.UserInfo
import com.ixsazo.ggzj.data.event.LoginEvent
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.model.LoginModel
import org.greenrobot.eventbus.EventBus

/**
 * Binds a phone to the WeChat account and logs in as that user, like ThirdPartLoginPresenter.
 */
class WxLoginPresenter(view: WxLoginContract.View, model: LoginModel) : WxLoginContract.Presenter(view, model) {
    override fun bindWx(code: String?, phone: String?, wxOpenId: String?, wxUnionId: String?, wxAvatar: String?, wxNickname: String?) {
        // Each null argument becomes an empty string, so the request always carries all six
        // fields.
        LoginModel.bindWx(code ?: "", phone ?: "", wxOpenId ?: "", wxUnionId ?: "", wxAvatar ?: "", wxNickname ?: "",
            object : JsonCallback<ResponseData<UserInfo>>(object : TypeToken<ResponseData<UserInfo>>() {}) {
                override fun onStart() {
                    super.onStart()
                    if (isAttach()) view?.showProgress("登录中...")
                }

                override fun onFinish() {
                    super.onFinish()
                    if (isAttach()) view?.hideProgress()
                }

                override fun onSuccess(data: ResponseData<UserInfo>) {
                    if (isAttach()) {
                        if (data.isSuccess) {
                            data.result?.let {
                                // The user is stored before LoginEvent is posted, so subscribers
                                // read the new session.
                                UserManager.saveUserInfo(it)
                                EventBus.getDefault().post(LoginEvent())
                            }
                            view?.loginSuccess(data.result)
                        } else view?.showError(data.errmsg)
                    }
                }

                override fun onError(errcode: Int, errmsg: String?) {
                    if (isAttach()) view?.showError(errmsg)
                }
            })
    }
}
