/*
 * Unbinds a card by id through CommonModel, showing a progress dialog for the length of the
 * request. While the view is attached, a success calls showBindCardSuccess and any refusal or
 * failure calls showError.
 */
package com.ixsazo.ggzj.presenter

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.UnBindCardContract
import com.ixsazo.ggzj.model.CommonModel

class UnBindCardPresenter(view: UnBindCardContract.View, model: CommonModel) : UnBindCardContract.Presenter(view, model) {
    override fun unBindCard(id: String) {
        CommonModel.unBindCard(id, object : JsonCallback<ResponseData<Any>>(object : TypeToken<ResponseData<Any>>() {}) {
            // super runs first in both hooks. Progress is shown and hidden only while attached, so
            // a view that detaches mid-request gets no hideProgress call.
            override fun onStart() {
                super.onStart()
                if (isAttach()) view?.showProgress("解除绑定中...")
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach()) view?.hideProgress()
            }

            override fun onSuccess(data: ResponseData<Any>) {
                if (isAttach()) {
                    if (data.isSuccess) view?.showBindCardSuccess()
                    else view?.showError(data.errmsg)
                }
            }

            override fun onError(errcode: Int, errmsg: String?) {
                if (isAttach()) view?.showError(errmsg)
            }
        })
    }
}
