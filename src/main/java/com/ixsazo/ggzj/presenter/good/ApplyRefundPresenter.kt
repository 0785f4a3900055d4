/*
 * Submits a refund or after-sales request for one order line and reports success or the error text
 * to the view. A progress dialog covers the request.
 */
package com.ixsazo.ggzj.presenter.good

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.good.ApplyRefundContract
import com.ixsazo.ggzj.model.GoodModel

/**
 * 申请退款/售后: a refusal's errmsg is shown like a failed request's.
 */
class ApplyRefundPresenter(view: ApplyRefundContract.View, model: GoodModel) : ApplyRefundContract.Presenter(view, model) {
    /**
     * All nine arguments go unchanged, in this order, to GoodModel.applyRefund. payAmount and
     * quantity are not checked here, and pics and skuId travel as plain strings.
     */
    override fun applyRefund(orderSn: String, reason: String, payAmount: Double, quantity: Int, name: String, phone: String, type: Int, pics: String, skuId: String) {
        GoodModel.applyRefund(orderSn, reason, payAmount, quantity, name, phone, type, pics, skuId, object : JsonCallback<ResponseData<Any>>(object : TypeToken<ResponseData<Any>>() {}) {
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
                    if (data.isSuccess) view?.showApplyRefundSuccess() else view?.showError(data.errmsg)
                }
            }

            // errmsg is nullable here and is passed to showError as it comes.
            override fun onError(errcode: Int, errmsg: String?) {
                if (isAttach()) view?.showError(errmsg)
            }
        })
    }
}
