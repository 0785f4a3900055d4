/*
 * Deletes a VR entry by its string id through ExhibitionModel and reports the outcome to the view.
 * The request shows a progress message on start and removes it on finish. It then shows either the
 * delete success or the server's errmsg, and onError forwards only the message text. All view
 * calls are skipped when isAttach() is false.
 */
package com.ixsazo.ggzj.presenter.exhibition

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.exhibition.DeleteVrContract
import com.ixsazo.ggzj.model.ExhibitionModel

class DeleteVrPresenter(view: DeleteVrContract.View, model: ExhibitionModel) : DeleteVrContract.Presenter(view, model){
    override fun deleteVr(id: String) {
        ExhibitionModel.deleteVr(id, object : JsonCallback<ResponseData<Any>>(object : TypeToken<ResponseData<Any>>(){}){
            override fun onStart() {
                super.onStart()
                if (isAttach()){
                    view?.showProgress("删除中...")
                }
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach()){
                    view?.hideProgress()
                }
            }

            // A parsed body with isSuccess false is shown as an error rather than as a completed
            // delete.
            override fun onSuccess(data: ResponseData<Any>) {
                if (isAttach()){
                    if (data.isSuccess){
                        view?.showDeleteVrSuccess()
                    }else{
                        view?.showError(data.errmsg)
                    }
                }
            }

            override fun onError(errcode: Int, errmsg: String) {
                if (isAttach()){
                    view?.showError(errmsg)
                }
            }

        })
    }

}
