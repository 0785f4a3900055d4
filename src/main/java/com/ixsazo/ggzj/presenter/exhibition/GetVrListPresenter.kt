/*
 * Fetches the list of VR entries through ExhibitionModel and hands the parsed
 * List<ExhibitionVrInfo> to the view. When the request fails or the response's isSuccess is false,
 * the view gets the error message instead. Neither onStart nor onFinish shows or hides a progress
 * message for this request.
 */
package com.ixsazo.ggzj.presenter.exhibition

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.exhibition.GetVrListContract
import com.ixsazo.ggzj.data.exhibition.ExhibitionVrInfo
import com.ixsazo.ggzj.model.ExhibitionModel

class GetVrListPresenter(view: GetVrListContract.View, model: ExhibitionModel) : GetVrListContract.Presenter(view, model){
    override fun getVrList() {
        // The TypeToken subclass keeps the nested generic type
        // ResponseData<List<ExhibitionVrInfo>>, so Gson can build each list element as
        // ExhibitionVrInfo.
        ExhibitionModel.getVrList(object : JsonCallback<ResponseData<List<ExhibitionVrInfo>>>(object :
            TypeToken<ResponseData<List<ExhibitionVrInfo>>>() {}){
            override fun onStart() {
                super.onStart()
                isAttach()
            }

            override fun onFinish() {
                super.onFinish()
                isAttach()
            }

            override fun onSuccess(data: ResponseData<List<ExhibitionVrInfo>>) {
                if (isAttach()){
                    if (data.isSuccess){
                        view?.showExhibitorVrList(data.result)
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
