package com.ixsazo.ggzj.presenter

import android.widget.TextView
import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.login.AuthCodeContract
import com.ixsazo.ggzj.model.LoginModel
import com.ixsazo.ggzj.utils.CountDownTimerUtil

/**
 * Sends the SMS code and counts down 60 s on codeText once it is sent.
 */
class AuthCodePresenter(view: AuthCodeContract.View, model: LoginModel, private val codeText: TextView) :
    AuthCodeContract.Presenter(view, model) {
    private var countDownTimer: CountDownTimerUtil? = null

    override fun getAuthCode(type: Int, phone: String) {
        LoginModel.getAuthCode(type, phone, object : JsonCallback<ResponseData<Unit>>(object : TypeToken<ResponseData<Unit>>() {}) {
            override fun onStart() {
                super.onStart()
                if (isAttach()) view?.showProgress("发送中...")
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach()) view?.hideProgress()
            }

            override fun onSuccess(data: ResponseData<Unit>) {
                if (isAttach()) {
                    if (data.isSuccess) {
                        countDownTimer = CountDownTimerUtil(codeText, 60000, 1000).apply { start() }
                    } else view?.showError(data.errmsg)
                }
            }

            override fun onError(errcode: Int, errmsg: String?) {
                if (isAttach()) view?.showError(errmsg)
            }
        })
    }

    override fun detach() {
        countDownTimer?.cancel()
        super.detach()
    }
}
