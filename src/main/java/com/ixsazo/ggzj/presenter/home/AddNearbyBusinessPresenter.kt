/*
 * Submits an AddNearbyBusinessInfo object to HomeModel in a single request and reports the result
 * to the view. The reply is read as ResponseData<Any>, so only the isSuccess flag and errmsg
 * matter. Progress is shown when the callback starts and hidden when it finishes, and every view
 * update is skipped unless isAttach() holds.
 */
package com.ixsazo.ggzj.presenter.home

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.home.AddNearbyBusinessContract
import com.ixsazo.ggzj.data.home.AddNearbyBusinessInfo
import com.ixsazo.ggzj.model.HomeModel

class AddNearbyBusinessPresenter(view: AddNearbyBusinessContract.View, model: HomeModel) : AddNearbyBusinessContract.Presenter(view, model) {
    override fun addNearbyBusiness(info: AddNearbyBusinessInfo) {
        HomeModel.addNearbyBusiness(info, object : JsonCallback<ResponseData<Any>>(object : TypeToken<ResponseData<Any>>() {

        }) {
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

            override fun onError(errcode: Int, errmsg: String?) {
                if (isAttach()) {
                    view?.showError(errmsg)
                }
            }

            // A rejected reply shows the server's errmsg, the same path that a transport failure
            // takes through onError.
            override fun onSuccess(data: ResponseData<Any>) {
                if (isAttach()) {
                    if (data.isSuccess) {
                        view?.showAddSuccess()
                    } else {
                        view?.showError(data.errmsg)
                    }
                }
            }

        })
    }
}
