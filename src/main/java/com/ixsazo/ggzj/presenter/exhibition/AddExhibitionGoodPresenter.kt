/*
 * Submits a new exhibition good through ExhibitionModel.addExhibitionGood. The view is wrapped in
 * a progress indicator, shown in onStart and hidden in onFinish. The reply is decoded as an
 * ExhibitionGoodInfo, a different type from the ExhibitionAddGoodInfo that was sent. Success hands
 * that object to showAddExhibitionSuccess, and failure or transport error goes to showError.
 */
package com.ixsazo.ggzj.presenter.exhibition

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.exhibition.AddExhibitionGoodContract
import com.ixsazo.ggzj.data.distribution.ExhibitionAddGoodInfo
import com.ixsazo.ggzj.data.exhibition.ExhibitionGoodInfo
import com.ixsazo.ggzj.model.ExhibitionModel

class AddExhibitionGoodPresenter(view: AddExhibitionGoodContract.View, model: ExhibitionModel) : AddExhibitionGoodContract.Presenter(view, model) {
    override fun addExhibitionGood(addGoodInfo: ExhibitionAddGoodInfo) {
        // The sent type and the decoded type differ. The view therefore receives what the reply
        // contains, not the addGoodInfo it submitted.
        ExhibitionModel.addExhibitionGood(addGoodInfo, object : JsonCallback<ResponseData<ExhibitionGoodInfo>>(object : TypeToken<ResponseData<ExhibitionGoodInfo>>() {}) {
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

            override fun onSuccess(data: ResponseData<ExhibitionGoodInfo>) {
                if (isAttach()) {
                    if (data.isSuccess) {
                        // data.result is passed without a null check, so a successful reply with
                        // no body reaches the view as whatever result holds.
                        view?.showAddExhibitionSuccess(data.result)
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
