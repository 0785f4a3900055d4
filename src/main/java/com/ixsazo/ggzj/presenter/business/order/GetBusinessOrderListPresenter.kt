/*
 * Fetches one page of business orders filtered by keyword and status through
 * BusinessModel.getOrderList. The reply is decoded as ResponseData<PageInfo<BusinessOrderInfo>>. A
 * progress indicator is shown and hidden around the request. A successful reply always hands
 * showOrderList a PageInfo, and a failed one hands showError its message.
 */
package com.ixsazo.ggzj.presenter.business.order

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.business.order.GetBusinessOrderListContract
import com.ixsazo.ggzj.data.business.BusinessOrderInfo
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.model.BusinessModel

class GetBusinessOrderListPresenter(view: GetBusinessOrderListContract.View, model: BusinessModel) : GetBusinessOrderListContract.Presenter(view, model) {
    override fun getOrderList(keyword: String, status: String, pageNum: Int, pageSize: Int) {
        // The presenter keeps no page counter. Each call fetches exactly the pageNum and pageSize
        // the caller names, so the view must track which page comes next.
        BusinessModel.getOrderList(keyword, status, pageNum, pageSize, object : JsonCallback<ResponseData<PageInfo<BusinessOrderInfo>>>(object : TypeToken<ResponseData<PageInfo<BusinessOrderInfo>>>() {}) {
            override fun onStart() {
                super.onStart()
                if (isAttach()) view?.showProgress("")
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach()) view?.hideProgress()
            }

            override fun onSuccess(data: ResponseData<PageInfo<BusinessOrderInfo>>) {
                if (isAttach()) {
                    // A successful reply with a null result is replaced by a fresh PageInfo(), so
                    // showOrderList is never called with null.
                    if (data.isSuccess) view?.showOrderList(data.result ?: PageInfo()) else view?.showError(data.errmsg)
                }
            }

            override fun onError(errcode: Int, errmsg: String) {
                if (isAttach()) view?.showError(errmsg)
            }
        })
    }
}
