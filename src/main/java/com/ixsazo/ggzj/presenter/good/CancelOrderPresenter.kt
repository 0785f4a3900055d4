/*
 * Cancels an order by its order number and tells the view whether it worked, showing a cancelling
 * message while the request runs.
 */
package com.ixsazo.ggzj.presenter.good

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.good.CancelOrderContract
import com.ixsazo.ggzj.model.GoodModel

/**
 * 取消订单: a refusal's errmsg is shown like a failed request's.
 */
class CancelOrderPresenter(view: CancelOrderContract.View, model: GoodModel) : CancelOrderContract.Presenter(view, model) {
    override fun cancelOrder(orderSn: String) {
        GoodModel.cancelOrder(orderSn, object : JsonCallback<ResponseData<Any>>(object : TypeToken<ResponseData<Any>>() {}) {
            override fun onStart() {
                super.onStart()
                // This showProgress is paired with hideProgress in onFinish. Both are skipped when
                // isAttach() is false at that moment.
                if (isAttach()) view?.showProgress("取消订单中...")
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach()) view?.hideProgress()
            }

            // Success carries no payload, so the body is typed ResponseData<Any> and only
            // isSuccess is read.
            override fun onSuccess(data: ResponseData<Any>) {
                if (isAttach()) {
                    if (data.isSuccess) view?.showCancelOrderSuccess() else view?.showError(data.errmsg)
                }
            }

            // errcode is not used; only the nullable message reaches the view.
            override fun onError(errcode: Int, errmsg: String?) {
                if (isAttach()) view?.showError(errmsg)
            }
        })
    }
}
