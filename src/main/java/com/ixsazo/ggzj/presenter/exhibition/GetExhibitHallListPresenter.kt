/*
 * Loads the list of exhibition halls through ExhibitionModel.getExhibitHallList, without a
 * progress indicator. The reply is decoded as a MutableList of ExhibitHallInfo. A non-null list
 * goes to showHallList, and a failure goes to showError.
 */
package com.ixsazo.ggzj.presenter.exhibition

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.exhibition.GetExhibitHallListContract
import com.ixsazo.ggzj.data.exhibition.ExhibitHallInfo
import com.ixsazo.ggzj.model.ExhibitionModel

class GetExhibitHallListPresenter(view: GetExhibitHallListContract.View, model: ExhibitionModel) : GetExhibitHallListContract.Presenter(view, model) {
    override fun getExhibitHallList() {
        ExhibitionModel.getExhibitHallList(object : JsonCallback<ResponseData<MutableList<ExhibitHallInfo>>>(object : TypeToken<ResponseData<MutableList<ExhibitHallInfo>>>() {}) {
            override fun onSuccess(data: ResponseData<MutableList<ExhibitHallInfo>>) {
                if (isAttach()) {
                    if (data.isSuccess) {
                        // The list reaches the view only when result is non-null. A successful
                        // reply with a null result produces no view call, so the view keeps
                        // whatever it last showed.
                        data.result?.let { view?.showHallList(it) }
                    } else {
                        view?.showError(data.errmsg)
                    }
                }
            }

            override fun onError(errcode: Int, errmsg: String) {
                if (isAttach()) {
                    view?.showError(errmsg)
                }
            }
        })
    }
}
