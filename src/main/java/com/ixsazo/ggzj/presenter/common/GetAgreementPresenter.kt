/*
 * Requests an agreement by code from CommonModel.getAgreement and shows it. No progress indicator
 * is used. A reply counts as usable only when it is successful and has a result; any other reply
 * or error becomes showError.
 */
package com.ixsazo.ggzj.presenter.common

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.common.GetAgreementContract
import com.ixsazo.ggzj.data.AgreementInfo
import com.ixsazo.ggzj.model.CommonModel

class GetAgreementPresenter(view: GetAgreementContract.View, model: CommonModel) :
        GetAgreementContract.Presenter(view, model) {
    override fun getAgreement(code: String) {
        CommonModel.getAgreement(code, object : JsonCallback<ResponseData<AgreementInfo>>(object : TypeToken<ResponseData<AgreementInfo>>() {}) {
            override fun onSuccess(data: ResponseData<AgreementInfo>) {
                if (isAttach()) {
                    // Both conditions are required. A reply with isSuccess true but a null result
                    // falls to the else branch, and its errmsg is shown as an error.
                    if (data.isSuccess && data.result != null) {
                        view?.showAgreement(data.result)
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
