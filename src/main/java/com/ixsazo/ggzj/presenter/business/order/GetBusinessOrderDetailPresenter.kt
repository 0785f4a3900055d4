/*
 * Loads one order's detail by order number through BusinessModel.getBusinessOrderDetail. Progress
 * is shown while the request runs, and the reply is decoded as ResponseData<OrderDetail>. A
 * successful reply passes its OrderDetail to showOrderDetail; otherwise errmsg goes to showError.
 */
package com.ixsazo.ggzj.presenter.business.order

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.business.order.GetBusinessOrderDetailContract
import com.ixsazo.ggzj.data.good.OrderDetail
import com.ixsazo.ggzj.model.BusinessModel

class GetBusinessOrderDetailPresenter(view: GetBusinessOrderDetailContract.View, model: BusinessModel) : GetBusinessOrderDetailContract.Presenter(view, model) {
    override fun getOrderDetail(orderSn: String) {
        // The TypeToken carries the full generic type, OrderDetail inside ResponseData, so the
        // callback can decode the nested result and not a raw map.
        BusinessModel.getBusinessOrderDetail(orderSn, object : JsonCallback<ResponseData<OrderDetail>>(object : TypeToken<ResponseData<OrderDetail>>() {}) {
            override fun onStart() {
                super.onStart()
                if (isAttach()) view?.showProgress("获取数据中...")
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach()) view?.hideProgress()
            }

            override fun onSuccess(data: ResponseData<OrderDetail>) {
                if (isAttach()) {
                    // Only the unwrapped OrderDetail reaches the view on success. The wrapper's
                    // errmsg is used only on the failure branch.
                    if (data.isSuccess) view?.showOrderDetail(data.result!!) else view?.showError(data.errmsg)
                }
            }

            override fun onError(errcode: Int, errmsg: String) {
                if (isAttach()) view?.showError(errmsg)
            }
        })
    }
}
