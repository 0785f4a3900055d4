/*
 * Runs a paged order search by keyword through GoodModel and hands the resulting PageInfo of
 * OrderInfo to the view. pageNum and pageSize are passed through unchanged, so the caller drives
 * paging. Server rejections and transport errors both go to showError, and each view call is
 * skipped unless isAttach() holds.
 */
package com.ixsazo.ggzj.presenter.good

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.good.SearchOrderContract
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.good.OrderInfo
import com.ixsazo.ggzj.model.GoodModel

class SearchOrderPresenter(view: SearchOrderContract.View, model: GoodModel) : SearchOrderContract.Presenter(view, model) {
    override fun searchOrder(keyword: String, pageNum: Int, pageSize: Int) {
        // The anonymous TypeToken subclass keeps the nested type ResponseData<PageInfo<OrderInfo>>
        // at runtime, which Gson needs to rebuild the page and its items despite type erasure.
        GoodModel.searchOrder(keyword, pageNum, pageSize,
            object : JsonCallback<ResponseData<PageInfo<OrderInfo>>>(object : TypeToken<ResponseData<PageInfo<OrderInfo>>>() {

            }) {
                override fun onStart() {
                    super.onStart()
                    if (isAttach()) {
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    if (isAttach()) {
                        view?.hideProgress()
                    }
                }

                override fun onSuccess(data: ResponseData<PageInfo<OrderInfo>>) {
                    if (isAttach()) {
                        if (data.isSuccess) {
                            view?.showSearchOrderList(data.result)
                        } else {
                            view?.showError(data.errmsg)
                        }
                    }
                }

                // errcode is dropped, so the view gets only the message text.
                override fun onError(errcode: Int, errmsg: String) {
                    if (isAttach()) {
                        view?.showError(errmsg)
                    }
                }

            }
        )
    }
}
