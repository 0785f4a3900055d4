/*
 * Submits a state switch for one good by id and reports the outcome to the view. A progress dialog
 * is shown in onStart and dismissed in onFinish around the request.
 */
package com.ixsazo.ggzj.presenter.exhibition

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.exhibition.SwitchGoodStateContract
import com.ixsazo.ggzj.model.ExhibitionModel

class SwitchGoodStatePresenter(view: SwitchGoodStateContract.View, model: ExhibitionModel) : SwitchGoodStateContract.Presenter(view, model) {
    override fun switchGoodState(id: String) {
        ExhibitionModel.switchGoodState(id, object : JsonCallback<ResponseData<Any>>(object : TypeToken<ResponseData<Any>>() {}) {
            override fun onStart() {
                super.onStart()
                // Every view call here is guarded by isAttach(). A callback that arrives while
                // that check is false leaves the view untouched.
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

            // A response can arrive with isSuccess false. The server's errmsg then goes to
            // showError, the same path a transport failure takes in onError.
            override fun onSuccess(data: ResponseData<Any>) {
                if (isAttach()) {
                    if (data.isSuccess) {
                        view?.showSwitchGoodSuccess()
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
