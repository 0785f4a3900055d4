/*
 * Requests payment parameters for an unpaid order and the chosen payType, and hands the resulting
 * PayInfo to the view.
 */
package com.ixsazo.ggzj.presenter.good

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.good.PayOrderContract
import com.ixsazo.ggzj.model.GoodModel

/**
 * 支付未付款的订单: a refusal's errmsg is shown like a failed request's.
 */
class PayOrderPresenter(view: PayOrderContract.View, model: GoodModel) : PayOrderContract.Presenter(view, model) {
    override fun payOrder(orderSn: String, payType: String) {
        // The response is parsed into PayInfo, whose wxInfo, orderInfo or ggzj field is filled
        // according to the pay method. payType is passed through as a string without checks.
        GoodModel.payOrder(orderSn, payType, object : JsonCallback<ResponseData<PayInfo>>(object : TypeToken<ResponseData<PayInfo>>() {}) {
            override fun onStart() {
                super.onStart()
                if (isAttach()) view?.showProgress("获取支付信息中...")
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach()) view?.hideProgress()
            }

            override fun onSuccess(data: ResponseData<PayInfo>) {
                if (isAttach()) {
                    // showPayInfo may get null if the server reports success with no result.
                    if (data.isSuccess) view?.showPayInfo(data.result) else view?.showError(data.errmsg)
                }
            }

            override fun onError(errcode: Int, errmsg: String?) {
                if (isAttach()) view?.showError(errmsg)
            }
        })
    }
}
