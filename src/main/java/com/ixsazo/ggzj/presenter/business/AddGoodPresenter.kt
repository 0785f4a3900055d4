/*
 * Submits a new good through BusinessModel with a progress dialog around the request. While the
 * view is attached, a success calls showAddGoodSuccess and a refusal or network error calls
 * showError.
 */
package com.ixsazo.ggzj.presenter.business

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.business.AddGoodContract
import com.ixsazo.ggzj.data.business.AddGoodInfo
import com.ixsazo.ggzj.model.BusinessModel

class AddGoodPresenter(view: AddGoodContract.View, model: BusinessModel) : AddGoodContract.Presenter(view, model) {
    override fun addGood(data: AddGoodInfo) {
        BusinessModel.addGood(data, object : JsonCallback<ResponseData<Any>>(object : TypeToken<ResponseData<Any>>() {}) {
            override fun onStart() {
                super.onStart()
                if (isAttach()) view?.showProgress("提交中...")
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach()) view?.hideProgress()
            }

            // Inside this callback, data is the ResponseData reply, which shadows the AddGoodInfo
            // parameter of addGood. Reaching the submitted good here would need a renamed
            // parameter.
            override fun onSuccess(data: ResponseData<Any>) {
                if (isAttach()) {
                    if (data.isSuccess) view?.showAddGoodSuccess() else view?.showError(data.errmsg)
                }
            }

            override fun onError(errcode: Int, errmsg: String) {
                if (isAttach()) view?.showError(errmsg)
            }
        })
    }
}
