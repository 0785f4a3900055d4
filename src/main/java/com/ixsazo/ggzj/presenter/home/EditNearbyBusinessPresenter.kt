/*
 * Sends an edited nearby-business record to HomeModel and reports the result to the view. The
 * whole AddNearbyBusinessInfo object is passed through, so the caller assembles every field before
 * calling. The response is read as ResponseData<Any>. The callback wraps the request in progress
 * text and reports success or an error message, only while isAttach is true.
 */
package com.ixsazo.ggzj.presenter.home

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.home.EditNearbyBusinessContract
import com.ixsazo.ggzj.data.home.AddNearbyBusinessInfo
import com.ixsazo.ggzj.model.HomeModel

class EditNearbyBusinessPresenter(view: EditNearbyBusinessContract.View, model: HomeModel) :
        EditNearbyBusinessContract.Presenter(view, model) {
    /**
     * No fields of info are checked here. An empty or partial record reaches HomeModel as is.
     */
    override fun editNearbyBusiness(info: AddNearbyBusinessInfo) {
        HomeModel.editNearbyBusiness(info, object : JsonCallback<ResponseData<Any>>(object : TypeToken<ResponseData<Any>>() {}) {

            override fun onStart() {
                super.onStart()
                if (isAttach) view?.showProgress("提交中...")
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach) view?.hideProgress()
            }

            override fun onError(errcode: Int, errmsg: String?) {
                if (isAttach) view?.showError(errmsg)
            }

            override fun onSuccess(data: ResponseData<Any>) {
                // showEditSuccess takes no data. A success response's payload is ignored.
                if (isAttach) {
                    if (data.isSuccess) view?.showEditSuccess()
                    else view?.showError(data.errmsg)
                }
            }
        })
    }
}
