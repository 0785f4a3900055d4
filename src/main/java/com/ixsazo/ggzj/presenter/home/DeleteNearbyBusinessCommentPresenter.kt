/*
 * Removes a nearby-business comment by id through HomeModel and relays the result to the view. The
 * response is typed ResponseData<Any> because its payload is never read; only isSuccess and errmsg
 * matter. Progress is shown at start and hidden at finish. Each view call is made only while
 * isAttach holds.
 */
package com.ixsazo.ggzj.presenter.home

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.home.DeleteNearbyBusinessCommentContract
import com.ixsazo.ggzj.model.HomeModel

class DeleteNearbyBusinessCommentPresenter(view: DeleteNearbyBusinessCommentContract.View, model: HomeModel) :
        DeleteNearbyBusinessCommentContract.Presenter(view, model) {
    override fun deleteNearbyBusinessComment(id: String) {
        HomeModel.deleteNearbyBusinessComment(id, object : JsonCallback<ResponseData<Any>>(object : TypeToken<ResponseData<Any>>() {}) {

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
                    // This path calls showDeleteCommentSuccess, not showDeleteSuccess. A view
                    // implementing this contract must handle that name.
                    if (data.isSuccess) view?.showDeleteCommentSuccess()
                    else view?.showError(data.errmsg)
                }
            }
        })
    }

}
