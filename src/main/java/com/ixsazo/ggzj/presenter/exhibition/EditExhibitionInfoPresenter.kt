/*
 * Saves edited exhibition information through ExhibitionModel.editExhibitionInfo, showing progress
 * around the request. The same ExhibitionInfo type is both sent and decoded back. Success passes
 * the reply's ExhibitionInfo to showEditExhibitionSuccess, and every failure path passes a message
 * to showError.
 */
package com.ixsazo.ggzj.presenter.exhibition

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.exhibition.EditExhibitionInfoContract
import com.ixsazo.ggzj.data.distribution.ExhibitionInfo
import com.ixsazo.ggzj.model.ExhibitionModel

class EditExhibitionInfoPresenter(view: EditExhibitionInfoContract.View, model: ExhibitionModel) : EditExhibitionInfoContract.Presenter(view, model) {
    override fun editExhibitionInfo(info: ExhibitionInfo) {
        // The reply is decoded as the same ExhibitionInfo type that is sent, so the view can take
        // the returned object in place of its local copy.
        ExhibitionModel.editExhibitionInfo(info, object : JsonCallback<ResponseData<ExhibitionInfo>>(object : TypeToken<ResponseData<ExhibitionInfo>>() {}) {
            override fun onStart() {
                super.onStart()
                if (isAttach()) {
                    view?.showProgress("提交中...")
                }
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach()) {
                    view?.hideProgress()
                }
            }

            override fun onSuccess(data: ResponseData<ExhibitionInfo>) {
                if (isAttach()) {
                    if (data.isSuccess) {
                        // result is forwarded as is, with no null check or default.
                        view?.showEditExhibitionSuccess(data.result)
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
