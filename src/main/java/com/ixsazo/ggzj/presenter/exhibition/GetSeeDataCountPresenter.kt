/*
 * Loads exhibition view-count data through ExhibitionModel.getSeeDataCount, with no arguments and
 * no progress indicator. Success passes the decoded ExhibitionSeeDataInfo to showSeeDataCount, and
 * any failure passes the message to showError.
 */
package com.ixsazo.ggzj.presenter.exhibition

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.exhibition.GetSeeDataCountContract
import com.ixsazo.ggzj.data.exhibition.ExhibitionSeeDataInfo
import com.ixsazo.ggzj.model.ExhibitionModel

class GetSeeDataCountPresenter(view: GetSeeDataCountContract.View, model: ExhibitionModel) : GetSeeDataCountContract.Presenter(view, model) {
    override fun getSeeDataCount() {
        ExhibitionModel.getSeeDataCount(object : JsonCallback<ResponseData<ExhibitionSeeDataInfo>>(object : TypeToken<ResponseData<ExhibitionSeeDataInfo>>() {}) {
            override fun onSuccess(data: ResponseData<ExhibitionSeeDataInfo>) {
                if (isAttach()) {
                    if (data.isSuccess) {
                        // The count data is forwarded without a null check or default object, so
                        // the view decides how to show a missing result.
                        view?.showSeeDataCount(data.result)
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
