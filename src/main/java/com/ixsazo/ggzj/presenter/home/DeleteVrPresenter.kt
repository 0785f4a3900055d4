/*
 * Deletes a VR item by id through HomeModel.deleteHomeVr and reports the result to the contract's
 * view. The body is parsed as ResponseData<Any>, so only isSuccess and errmsg are used. The
 * callback shows progress, hides it, and sends success or an error to the view, each step guarded
 * by isAttach.
 */
package com.ixsazo.ggzj.presenter.home

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.home.DeleteVrContract
import com.ixsazo.ggzj.model.HomeModel

class DeleteVrPresenter(view: DeleteVrContract.View, model: HomeModel) : DeleteVrContract.Presenter(view, model) {
    override fun deleteVr(id: String) {
        HomeModel.deleteHomeVr(id, object : JsonCallback<ResponseData<Any>>(object : TypeToken<ResponseData<Any>>() {}) {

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
                // An unsuccessful flag on a parsed response goes to showError, so the view gets
                // one error path for both failure kinds.
                if (isAttach) {
                    if (data.isSuccess) view?.showDeleteSuccess()
                    else view?.showError(data.errmsg)
                }
            }
        })
    }

}
