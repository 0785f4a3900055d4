/*
 * Sends a refund decision, made of an id, a note and a status, through
 * BusinessModel.businessRefund. Progress is shown and hidden around the request, and the view gets
 * showRefundSuccess or an error message.
 */
package com.ixsazo.ggzj.presenter.business.order

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.business.order.BusinessRefundContract
import com.ixsazo.ggzj.model.BusinessModel

class BusinessRefundPresenter(view: BusinessRefundContract.View, model: BusinessModel) : BusinessRefundContract.Presenter(view, model) {
    override fun businessRefund(id: String, note: String, status: String) {
        // id, note and status are forwarded unchanged with no checks here, so any validation must
        // happen before this call or on the server.
        BusinessModel.businessRefund(id, note, status, object : JsonCallback<ResponseData<Any>>(object : TypeToken<ResponseData<Any>>() {}) {
            override fun onStart() {
                super.onStart()
                if (isAttach()) view?.showProgress("提交中...")
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach()) view?.hideProgress()
            }

            override fun onSuccess(data: ResponseData<Any>) {
                if (isAttach()) {
                    // Each view call is guarded by isAttach() and made through view?, so nothing
                    // reaches the view when either check fails.
                    if (data.isSuccess) view?.showRefundSuccess() else view?.showError(data.errmsg)
                }
            }

            override fun onError(errcode: Int, errmsg: String) {
                if (isAttach()) view?.showError(errmsg)
            }
        })
    }
}
