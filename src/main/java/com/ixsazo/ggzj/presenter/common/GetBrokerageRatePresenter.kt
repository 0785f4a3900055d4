/*
 * Fetches brokerage information for a given type through CommonModel.getBrokerageRate. Success
 * forwards the result to showBrokerageInfo, and failure or transport error forwards the message to
 * showError. No progress is shown.
 */
package com.ixsazo.ggzj.presenter.common

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.common.GetBrokerageRateContract
import com.ixsazo.ggzj.data.common.BrokerageInfo
import com.ixsazo.ggzj.model.CommonModel

class GetBrokerageRatePresenter(view: GetBrokerageRateContract.View, model: CommonModel) : GetBrokerageRateContract.Presenter(view, model) {
    override fun getBrokerageRate(type: String) {
        CommonModel.getBrokerageRate(type, object : JsonCallback<ResponseData<BrokerageInfo>>(object : TypeToken<ResponseData<BrokerageInfo>>() {}) {
            override fun onSuccess(data: ResponseData<BrokerageInfo>) {
                if (isAttach()) {
                    // data.result is handed over without a null check or default, so the view's
                    // own handling decides what a missing result means.
                    if (data.isSuccess) view?.showBrokerageInfo(data.result)
                    else view?.showError(data.errmsg)
                }
            }

            override fun onError(errcode: Int, errmsg: String?) {
                if (isAttach()) view?.showError(errmsg)
            }
        })
    }
}
