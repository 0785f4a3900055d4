/*
 * Sends a delivery update for an order through BusinessModel and turns each callback of that
 * request into a view call. onStart shows a progress message and onFinish hides it, while
 * onSuccess and onError report the outcome. Every view call is made only when isAttach() returns
 * true, and the safe call on view skips it when view is null.
 */
package com.ixsazo.ggzj.presenter.business

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.business.UpdateDeliverContract
import com.ixsazo.ggzj.model.BusinessModel

class UpdateDeliverPresenter(view: UpdateDeliverContract.View, model: BusinessModel) : UpdateDeliverContract.Presenter(view, model){
    override fun updateDeliver(deliveryCompany: String, deliveryCompanyCode: String, deliverySn: String, orderSn: String) {
        // The anonymous TypeToken subclass keeps the full generic type ResponseData<Any>, so Gson
        // can parse the body despite type erasure.
        BusinessModel.updateDeliver(deliveryCompany, deliveryCompanyCode, deliverySn, orderSn, object : JsonCallback<ResponseData<Any>>(object :TypeToken<ResponseData<Any>>(){}){
            override fun onStart() {
                super.onStart()
                if (isAttach()){
                    view?.showProgress("提交中数据中...")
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
                    // A parsed body with isSuccess false is shown as an error with the server's
                    // errmsg rather than as a completed update.
                    if (data.isSuccess){
                        view?.showUpdateDeliverSuccess()
                    }else{
                        view?.showError(data.errmsg)
                    }
                }
            }

            override fun onError(errcode: Int, errmsg: String) {
                if (isAttach()){
                    view?.showError(errmsg)
                }
            }

        })
    }

}
