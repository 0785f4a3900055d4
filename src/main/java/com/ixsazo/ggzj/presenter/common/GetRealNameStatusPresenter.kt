/*
 * Queries the user's real-name status through CommonModel.getRealNameStatus with no progress
 * indicator. A successful reply passes its result to showRealNameStatus, and a failure passes
 * errmsg to showError.
 */
package com.ixsazo.ggzj.presenter.common

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.common.GetRealNameStatusContract
import com.ixsazo.ggzj.data.common.RealNameStatusInfo
import com.ixsazo.ggzj.model.CommonModel

class GetRealNameStatusPresenter(view: GetRealNameStatusContract.View, model: CommonModel) : GetRealNameStatusContract.Presenter(view, model) {
    override fun getRealNameStatus() {
        CommonModel.getRealNameStatus(object : JsonCallback<ResponseData<RealNameStatusInfo>>(object : TypeToken<ResponseData<RealNameStatusInfo>>() {}) {
            override fun onSuccess(data: ResponseData<RealNameStatusInfo>) {
                if (isAttach()) {
                    // The result is forwarded as is, with no default substituted, unlike the
                    // distribution presenters that fall back to an empty object.
                    if (data.isSuccess) view?.showRealNameStatus(data.result)
                    else view?.showError(data.errmsg)
                }
            }

            override fun onError(errcode: Int, errmsg: String?) {
                if (isAttach()) view?.showError(errmsg)
            }
        })
    }
}
