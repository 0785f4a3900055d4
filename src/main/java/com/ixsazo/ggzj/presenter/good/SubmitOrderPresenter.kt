/*
 * Submits an order built from a list of OrderSpec items plus submit, payment, address, coupon and
 * freight choices, all passed as strings to GoodModel, and gives the PayInfo from a successful
 * reply to the view. A progress message is shown on start and hidden on finish. Replies with
 * isSuccess false and transport errors both surface through showError, and all view calls wait on
 * isAttach().
 */
package com.ixsazo.ggzj.presenter.good

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.good.SubmitOrderContract
import com.ixsazo.ggzj.data.good.OrderSpec
import com.ixsazo.ggzj.model.GoodModel

class SubmitOrderPresenter(view: SubmitOrderContract.View, model: GoodModel) : SubmitOrderContract.Presenter(view, model) {
    override fun submitOrder(submitType: String, payType: String, receiveAddrId: String, couponId: String, freightType: String, specList: List<OrderSpec>) {
        GoodModel.submitOrder(submitType, payType, receiveAddrId, couponId, freightType, specList,
            object : JsonCallback<ResponseData<PayInfo>>(object : TypeToken<ResponseData<PayInfo>>() {

            }) {
                override fun onStart() {
                    super.onStart()
                    if (isAttach()) {
                        view?.showProgress("提交订单中...")
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    if (isAttach()) {
                        view?.hideProgress()
                    }
                }

                // Only a reply flagged isSuccess hands its PayInfo result to
                // showSubmitOrderSuccess, and a reply that arrives but is rejected shows the
                // server's errmsg instead.
                override fun onSuccess(data: ResponseData<PayInfo>) {
                    if (isAttach()) {
                        if (data.isSuccess) {
                            view?.showSubmitOrderSuccess(data.result)
                        } else {
                            view?.showError(data.errmsg)
                        }
                    }
                }

                override fun onError(errcode: Int, errmsg: String) {
                    if (isAttach()) {
                        view?.showError(errmsg)
                    }
                }
            }
        )
    }
}
