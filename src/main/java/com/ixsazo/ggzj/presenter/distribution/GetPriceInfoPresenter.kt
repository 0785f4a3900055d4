/*
 * Loads distribution price information through DistributionModel.getPriceInfo without a progress
 * indicator. A successful reply becomes showPriceInfo and a failure becomes showError.
 */
package com.ixsazo.ggzj.presenter.distribution

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.distribution.GetPriceInfoContract
import com.ixsazo.ggzj.data.distribution.DistributionPriceInfo
import com.ixsazo.ggzj.model.DistributionModel

class GetPriceInfoPresenter(view: GetPriceInfoContract.View, model: DistributionModel) : GetPriceInfoContract.Presenter(view, model) {
    override fun getPriceInfo() {
        DistributionModel.getPriceInfo(object : JsonCallback<ResponseData<DistributionPriceInfo>>(object : TypeToken<ResponseData<DistributionPriceInfo>>() {}) {
            override fun onSuccess(data: ResponseData<DistributionPriceInfo>) {
                if (isAttach()) {
                    // When a successful reply has no result, a default DistributionPriceInfo() is
                    // shown in its place, so the view is never passed null.
                    if (data.isSuccess) view?.showPriceInfo(data.result ?: DistributionPriceInfo())
                    else view?.showError(data.errmsg)
                }
            }

            override fun onError(errcode: Int, errmsg: String?) {
                if (isAttach()) view?.showError(errmsg)
            }
        })
    }
}
