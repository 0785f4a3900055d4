/*
 * Loads one order's detail by order number and passes it to the view, with a loading message shown
 * while the request runs.
 */
package com.ixsazo.ggzj.presenter.good

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.good.GetOrderDetailContract
import com.ixsazo.ggzj.data.good.OrderDetail
import com.ixsazo.ggzj.model.GoodModel

/**
 * 订单详情: a refusal's errmsg is shown like a failed request's.
 */
class GetOrderDetailPresenter(view: GetOrderDetailContract.View, model: GoodModel) : GetOrderDetailContract.Presenter(view, model) {
    override fun getOrderDetail(orderSn: String) {
        GoodModel.getOrderDetail(orderSn, object : JsonCallback<ResponseData<OrderDetail>>(object : TypeToken<ResponseData<OrderDetail>>() {}) {
            override fun onStart() {
                super.onStart()
                if (isAttach()) view?.showProgress("加载中...")
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach()) view?.hideProgress()
            }

            override fun onSuccess(data: ResponseData<OrderDetail>) {
                if (isAttach()) {
                    // data.result goes to showOrderDetail unchecked, so the view must accept a
                    // null detail when the server reports success without a body.
                    if (data.isSuccess) view?.showOrderDetail(data.result) else view?.showError(data.errmsg)
                }
            }

            // Transport failures and refusals end at the same showError call; errcode is dropped.
            override fun onError(errcode: Int, errmsg: String?) {
                if (isAttach()) view?.showError(errmsg)
            }
        })
    }
}
