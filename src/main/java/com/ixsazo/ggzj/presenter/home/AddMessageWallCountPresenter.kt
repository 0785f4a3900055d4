/*
 * Calls HomeModel.addMessageWallCount, which takes only the callback, and reports the outcome to
 * the view. No progress is shown, because onStart and onFinish do nothing beyond their superclass
 * calls. A successful reply triggers showAddMessageWallCountSuccess, while a rejected reply or an
 * error goes to showError. Every view update is guarded by isAttach().
 */
package com.ixsazo.ggzj.presenter.home

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.home.AddMessageWallCountContract
import com.ixsazo.ggzj.model.HomeModel

class AddMessageWallCountPresenter(view: AddMessageWallCountContract.View, model: HomeModel) : AddMessageWallCountContract.Presenter(view, model) {
    override fun addMessageWallCount() {
        HomeModel.addMessageWallCount(object : JsonCallback<ResponseData<Any>>(object : TypeToken<ResponseData<Any>>() {

        }) {
            override fun onStart() {
                super.onStart()
                if (isAttach()) {
                }
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach()) {
                }
            }

            // errmsg is nullable here, so showError may be passed a null message, and errcode is
            // ignored.
            override fun onError(errcode: Int, errmsg: String?) {
                if (isAttach()) {
                    view?.showError(errmsg)
                }
            }

            override fun onSuccess(data: ResponseData<Any>) {
                if (isAttach()) {
                    if (data.isSuccess) {
                        view?.showAddMessageWallCountSuccess()
                    } else {
                        view?.showError(data.errmsg)
                    }
                }
            }
        })
    }
}
