/*
 * Runs the third-party login through LoginModel and turns its callbacks into view updates, with a
 * progress dialog from onStart to onFinish. A successful result with user data is shown first,
 * then stored through UserManager, and then announced with a LoginEvent on the default EventBus.
 * Every callback checks isAttach() before doing anything.
 */
package com.ixsazo.ggzj.presenter

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.ThirdPartLoginContract
import com.ixsazo.ggzj.data.UserInfo
import com.ixsazo.ggzj.data.event.LoginEvent
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.model.LoginModel
import org.greenrobot.eventbus.EventBus

class ThirdPartLoginPresenter(view: ThirdPartLoginContract.View, model: LoginModel) : ThirdPartLoginContract.Presenter(view, model) {
    override fun thirdPartLogin(thirdPartId: String, openId: String, wxAvatar: String, wxNickname: String) {
        // LoginModel is a Kotlin object, so calling it by name reaches the same instance as the
        // model constructor argument.
        LoginModel.thirdPartLogin(thirdPartId, openId, wxAvatar, wxNickname, object : JsonCallback<ResponseData<UserInfo>>(object : TypeToken<ResponseData<UserInfo>>(){}){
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
                // Saving and the event post sit inside this check. A reply that arrives after the
                // view detaches therefore stores no user info and posts no LoginEvent.
                if (isAttach()) {
                    if (data.isSuccess) {
                        // A success flag with a null result is reported as an error instead of
                        // being passed on.
                        if (data.result == null) {
                            view?.showError("获取用户信息为空")
                        } else {
                            view?.thirdPartLoginSuccess(data.result)
                            UserManager.saveUserInfo(data.result)
                            EventBus.getDefault().post(LoginEvent())
                        }
                    } else {
                        // 10086: third-party account not yet bound
                        if (data.errcode == 10086) {
                            view?.thirdPartUnbind()
                        } else {
                            view?.showError(data.errmsg)
                        }
                    }
                }
            }
            // errcode is ignored here, so the unbound case is recognised only on a parsed
            // response, not on this path.
            override fun onError(errcode: Int, errmsg: String) {
                if (isAttach()) {
                    view?.showError(errmsg)
                }
            }
        })
    }
}
