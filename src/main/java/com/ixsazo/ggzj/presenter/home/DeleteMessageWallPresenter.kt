/*
 * Deletes a message-wall entry by id through HomeModel and tells the view how it went. The body is
 * parsed as ResponseData<Any> because only its isSuccess flag and errmsg are read. The callback
 * shows and hides progress around the request and reports success or an error message, only while
 * isAttach is true.
 */
package com.ixsazo.ggzj.presenter.home

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.home.DeleteMessageWallContract
import com.ixsazo.ggzj.model.HomeModel

class DeleteMessageWallPresenter(view: DeleteMessageWallContract.View, model: HomeModel) :
        DeleteMessageWallContract.Presenter(view, model) {
    override fun deleteMessageWall(id: String) {
        HomeModel.deleteMessageWall(id, object : JsonCallback<ResponseData<Any>>(object : TypeToken<ResponseData<Any>>() {}) {

            override fun onStart() {
                super.onStart()
                if (isAttach) view?.showProgress("删除中...")
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach) view?.hideProgress()
            }

            override fun onError(errcode: Int, errmsg: String?) {
                if (isAttach) view?.showError(errmsg)
            }

            override fun onSuccess(data: ResponseData<Any>) {
                if (isAttach) {
                    // showDeleteSuccess takes no argument, since no deleted item is returned to
                    // the view.
                    if (data.isSuccess) view?.showDeleteSuccess()
                    else view?.showError(data.errmsg)
                }
            }
        })
    }

}
