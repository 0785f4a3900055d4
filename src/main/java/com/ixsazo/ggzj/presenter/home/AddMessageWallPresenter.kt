/*
 * Posts one piece of text content to the message wall through HomeModel and tells the view whether
 * it was accepted. The view shows a progress message while the request runs, and onFinish hides it
 * again. A reply with isSuccess set calls showAddSuccess, and a rejected reply or a transport
 * error calls showError. Each view call first checks isAttach().
 */
package com.ixsazo.ggzj.presenter.home

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.home.AddMessageWallContract
import com.ixsazo.ggzj.model.HomeModel

class AddMessageWallPresenter(view: AddMessageWallContract.View, model: HomeModel) : AddMessageWallContract.Presenter(view, model) {
    override fun addMessageWall(content: String) {
        HomeModel.addMessageWall(content, object : JsonCallback<ResponseData<Any>>(object : TypeToken<ResponseData<Any>>() {

        }) {
            override fun onStart() {
                super.onStart()
                if (isAttach()) {
                    view?.showProgress("提交中...")
                }
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach()) {
                    view?.hideProgress()
                }
            }

            // The message may be null here, and errcode is not used.
            override fun onError(errcode: Int, errmsg: String?) {
                if (isAttach()) {
                    view?.showError(errmsg)
                }
            }

            override fun onSuccess(data: ResponseData<Any>) {
                if (isAttach()) {
                    if (data.isSuccess) {
                        view?.showAddSuccess()
                    } else {
                        view?.showError(data.errmsg)
                    }
                }
            }

        })
    }
}
