/*
 * Submits an OpenShopInfo through BusinessModel.openShop and turns the callback into view calls.
 * Progress is shown in onStart and hidden in onFinish, and the reply ends in shopOpenShopSuccess
 * or showError.
 */
package com.ixsazo.ggzj.presenter.business

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.business.OpenShopContract
import com.ixsazo.ggzj.data.business.OpenShopInfo
import com.ixsazo.ggzj.model.BusinessModel

class OpenShopPresenter(view: OpenShopContract.View, model: BusinessModel) : OpenShopContract.Presenter(view, model) {
    override fun openShop(openShopInfo: OpenShopInfo) {
        BusinessModel.openShop(openShopInfo, object : JsonCallback<ResponseData<Any>>(object : TypeToken<ResponseData<Any>>() {}) {
            override fun onStart() {
                super.onStart()
                if (isAttach()) view?.showProgress("提交中...")
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach()) view?.hideProgress()
            }

            override fun onSuccess(data: ResponseData<Any>) {
                if (isAttach()) {
                    // The reply body is typed Any and is never read. Only isSuccess and errmsg
                    // decide what the view sees.
                    if (data.isSuccess) view?.shopOpenShopSuccess() else view?.showError(data.errmsg)
                }
            }

            override fun onError(errcode: Int, errmsg: String) {
                if (isAttach()) view?.showError(errmsg)
            }
        })
    }
}
