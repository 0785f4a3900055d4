/*
 * Deletes an order by its order number and reports the result to the view, with a deleting message
 * shown for the length of the request.
 */
package com.ixsazo.ggzj.presenter.good

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.good.DeleteOrderContract
import com.ixsazo.ggzj.model.GoodModel

/**
 * 删除订单: a refusal's errmsg is shown like a failed request's.
 */
class DeleteOrderPresenter(view: DeleteOrderContract.View, model: GoodModel) : DeleteOrderContract.Presenter(view, model) {
    override fun deleteOrder(orderSn: String) {
        // The body is parsed as ResponseData<Any> because only the isSuccess flag and errmsg are
        // read, never the result.
        GoodModel.deleteOrder(orderSn, object : JsonCallback<ResponseData<Any>>(object : TypeToken<ResponseData<Any>>() {}) {
            override fun onStart() {
                super.onStart()
                if (isAttach()) view?.showProgress("删除订单中...")
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach()) view?.hideProgress()
            }

            override fun onSuccess(data: ResponseData<Any>) {
                // Nothing is shown when isAttach() is false, so a result arriving then is lost for
                // the view.
                if (isAttach()) {
                    if (data.isSuccess) view?.showDeleteOrderSuccess() else view?.showError(data.errmsg)
                }
            }

            override fun onError(errcode: Int, errmsg: String?) {
                if (isAttach()) view?.showError(errmsg)
            }
        })
    }
}
