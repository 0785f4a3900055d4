/*
 * Submits a new VR entry with a name, factory name, phone and logo URL through HomeModel and
 * reports the result to the view. A progress message is shown when the request starts and hidden
 * when it finishes. A response whose isSuccess is false is shown as an error with its errmsg. Each
 * view call is made only while isAttach() returns true.
 */
package com.ixsazo.ggzj.presenter.exhibition

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.exhibition.AddVrContract
import com.ixsazo.ggzj.model.HomeModel

class AddVrPresenter(view: AddVrContract.View, model: HomeModel) : AddVrContract.Presenter(view, model){
    override fun addVr(name: String, factoryName: String, phone: String, logoUrl: String) {
        HomeModel.addVr(name, factoryName, phone, logoUrl, object : JsonCallback<ResponseData<Any>>(object : TypeToken<ResponseData<Any>>(){}){
            override fun onStart() {
                super.onStart()
                if (isAttach()){
                    view?.showProgress("提交数据中...")
                }
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach()){
                    view?.hideProgress()
                }
            }

            override fun onSuccess(data: ResponseData<Any>) {
                if (isAttach()){
                    if (data.isSuccess) {
                        view?.showAddVrSuccess()
                    } else {
                        view?.showError(data.errmsg)
                    }
                }
            }

            // Failures reported by JsonCallback arrive here. Only errmsg reaches the view; errcode
            // is dropped.
            override fun onError(errcode: Int, errmsg: String) {
                if (isAttach()){
                    view?.showError(errmsg)
                }
            }

        })
    }

}
