/*
 * Confirms receipt of an order by order number and reports success or the error text to the view,
 * showing a progress message during the call.
 */
package com.ixsazo.ggzj.presenter.good

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.good.ReceiveOrderContract
import com.ixsazo.ggzj.model.GoodModel

/**
 * 确认收货: a refusal's errmsg is shown like a failed request's.
 */
class ReceiveOrderPresenter(view: ReceiveOrderContract.View, model: GoodModel) : ReceiveOrderContract.Presenter(view, model) {
    override fun receiveOrder(orderSn: String) {
        // Only isSuccess and errmsg are read, so the body is typed ResponseData<Any>.
        GoodModel.receiveOrder(orderSn, object : JsonCallback<ResponseData<Any>>(object : TypeToken<ResponseData<Any>>() {}) {
            override fun onStart() {
                super.onStart()
                if (isAttach()) view?.showProgress("确认收货中...")
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach()) view?.hideProgress()
            }

            override fun onSuccess(data: ResponseData<Any>) {
                // Both branches sit inside the isAttach() check. When it is false, the response
                // leaves no trace in the view.
                if (isAttach()) {
                    if (data.isSuccess) view?.showReceiveOrderSuccess() else view?.showError(data.errmsg)
                }
            }

            // errcode is ignored.
            override fun onError(errcode: Int, errmsg: String?) {
                if (isAttach()) view?.showError(errmsg)
            }
        })
    }
}
