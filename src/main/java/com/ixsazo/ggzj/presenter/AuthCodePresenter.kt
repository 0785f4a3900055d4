/*
 * Requests an SMS code through LoginModel and handles the reply only while the view is attached.
 * On success it shows a toast and starts a countdown on the codeText passed into the constructor.
 * A refusal from the server or a network error goes to the view's showError instead.
 */
package com.ixsazo.ggzj.presenter

import android.widget.TextView
import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.contract.login.AuthCodeContract
import com.ixsazo.ggzj.model.LoginModel
import com.ixsazo.ggzj.utils.CountDownTimerUtil

/** 获取短信验证码; once sent, codeText counts down 60 s before it can ask again. */
class AuthCodePresenter(view: AuthCodeContract.View, model: LoginModel, private val codeText: TextView) :
        AuthCodeContract.Presenter(view, model) {
    override fun getAuthCode(type: Int, phone: String) {
        LoginModel.getAuthCode(type, phone, object : JsonCallback<ResponseData<Unit>>(object : TypeToken<ResponseData<Unit>>() {}) {
            override fun onSuccess(data: ResponseData<Unit>) {
                if (isAttach()) {
                    if (data.isSuccess) {
                        ToastUtils.showShort("验证码已发送")
                        // 60000 ms at 1000 ms ticks gives 60 ticks. The timer starts only after
                        // the server accepts the request, so a failed send leaves codeText as it
                        // was.
                        CountDownTimerUtil(codeText, 60000, 1000).start()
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
