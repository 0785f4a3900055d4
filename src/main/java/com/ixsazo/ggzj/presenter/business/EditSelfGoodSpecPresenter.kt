/*
 * Submits an edited EditSpecInfo through BusinessModel and reports the result to the view. A
 * progress message is shown in onStart and hidden in onFinish, and the parsed reply or the request
 * error decides which view method runs.
 */
package com.ixsazo.ggzj.presenter.business

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.business.EditSelfGoodSpecContract
import com.ixsazo.ggzj.data.business.EditSpecInfo
import com.ixsazo.ggzj.model.BusinessModel

class EditSelfGoodSpecPresenter(view: EditSelfGoodSpecContract.View, model: BusinessModel) : EditSelfGoodSpecContract.Presenter(view, model) {
    override fun editSelfGoodSpec(editSpecInfo: EditSpecInfo) {
        // The anonymous TypeToken subclass keeps the full generic type, so Gson can parse the
        // reply as ResponseData<EditSpecInfo> rather than an erased raw type.
        BusinessModel.editSelfGoodSpec(editSpecInfo,object : JsonCallback<ResponseData<EditSpecInfo>>(object : TypeToken<ResponseData<EditSpecInfo>>(){}){

            override fun onStart() {
                super.onStart()
                // Every view call is guarded by isAttach and made through view?, so nothing is
                // sent to a detached or null view.
                if (isAttach)view?.showProgress("修改中...")
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach)view?.hideProgress()
            }

            override fun onSuccess(data: ResponseData<EditSpecInfo>) {
                if (isAttach){
                    // On failure, only errcode 10050 opens a popup; every other code shows errmsg
                    // through showError.
                    if (data.isSuccess)view?.editSpecSuccess(data.result)
                    else if (data.errcode == 10050)view?.showErrorPopup(data.errmsg)
                    else view?.showError(data.errmsg)
                }
            }

            override fun onError(errcode: Int, errmsg: String) {
                // errcode is ignored here, so even a 10050 arriving on this path goes to
                // showError.
                if (isAttach)view?.showError(errmsg)
            }

        })
    }
}
