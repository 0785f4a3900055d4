/*
 * Loads the current exhibition information through ExhibitionModel.getExhibitionInfo. The request
 * takes no arguments and shows no progress. Success passes the decoded ExhibitionInfo to
 * showExhibitionInfo, and failure passes errmsg to showError.
 */
package com.ixsazo.ggzj.presenter.exhibition

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.exhibition.GetExhibitionInfoContract
import com.ixsazo.ggzj.data.distribution.ExhibitionInfo
import com.ixsazo.ggzj.model.ExhibitionModel

class GetExhibitionInfoPresenter(view: GetExhibitionInfoContract.View, model: ExhibitionModel) : GetExhibitionInfoContract.Presenter(view, model) {
    override fun getExhibitionInfo() {
        ExhibitionModel.getExhibitionInfo(object : JsonCallback<ResponseData<ExhibitionInfo>>(object : TypeToken<ResponseData<ExhibitionInfo>>() {}) {
            override fun onSuccess(data: ResponseData<ExhibitionInfo>) {
                if (isAttach()) {
                    if (data.isSuccess) {
                        // The ExhibitionInfo is forwarded without a null check. It is the same
                        // type that EditExhibitionInfoPresenter sends, so it can be loaded, edited
                        // and then resubmitted.
                        view?.showExhibitionInfo(data.result)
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
