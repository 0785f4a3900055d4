/*
 * Asks the server to send a wallet verification code and tells the view when the request
 * succeeded. No code value is read from the response.
 */
package com.ixsazo.ggzj.presenter.good

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.good.GetWalletAuthCodeContract
import com.ixsazo.ggzj.model.GoodModel

class GetWalletAuthCodePresenter(view: GetWalletAuthCodeContract.View, model: GoodModel) : GetWalletAuthCodeContract.Presenter(view, model) {
    override fun getWalletAuthCode() {
        GoodModel.getWalletAuthCode(object : JsonCallback<ResponseData<Any>>(object : TypeToken<ResponseData<Any>>() {}) {
            override fun onStart() {
                super.onStart()
                // The sending message shows in onStart and is removed in onFinish, each only when
                // isAttach() is true.
                if (isAttach()) view?.showProgress("发送中...")
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach()) view?.hideProgress()
            }

            override fun onSuccess(data: ResponseData<Any>) {
                if (isAttach()) {
                    // Success only means the request was accepted; the body is ResponseData<Any>
                    // and its result is ignored.
                    if (data.isSuccess) view?.showGetWalletAuthCodeSuccess()
                    else view?.showError(data.errmsg)
                }
            }

            override fun onError(errcode: Int, errmsg: String?) {
                if (isAttach()) view?.showError(errmsg)
            }
        })
    }
}
