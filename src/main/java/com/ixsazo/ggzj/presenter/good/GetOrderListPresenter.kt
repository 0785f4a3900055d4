/*
 * Fetches one page of orders filtered by a status string and passes the PageInfo to the view.
 */
package com.ixsazo.ggzj.presenter.good

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.good.GetOrderListContract
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.good.OrderInfo
import com.ixsazo.ggzj.model.GoodModel

/**
 * 我的订单（按状态）: a refusal's errmsg is shown like a failed request's.
 */
class GetOrderListPresenter(view: GetOrderListContract.View, model: GoodModel) : GetOrderListContract.Presenter(view, model) {
    override fun getOrderList(status: String, pageNum: Int, pageSize: Int) {
        // status, pageNum and pageSize are not adjusted here. For example, getOrderList("1", 2,
        // 10) is sent as status "1", page 2, size 10.
        GoodModel.getOrderList(status, pageNum, pageSize, object : JsonCallback<ResponseData<PageInfo<OrderInfo>>>(object : TypeToken<ResponseData<PageInfo<OrderInfo>>>() {}) {
            // This presenter shows no progress of its own, yet onFinish calls hideProgress.
            override fun onFinish() {
                super.onFinish()
                if (isAttach()) view?.hideProgress()
            }

            override fun onSuccess(data: ResponseData<PageInfo<OrderInfo>>) {
                if (isAttach()) {
                    // A null page can reach showOrderList when the call succeeds without a result.
                    if (data.isSuccess) view?.showOrderList(data.result) else view?.showError(data.errmsg)
                }
            }

            override fun onError(errcode: Int, errmsg: String?) {
                if (isAttach()) view?.showError(errmsg)
            }
        })
    }
}
