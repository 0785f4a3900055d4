/*
 * Fetches a share link of the requested type from CommonModel and, while the view is attached,
 * shows it or reports the error message.
 */
package com.ixsazo.ggzj.presenter

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.GetShareLinkContract
import com.ixsazo.ggzj.data.common.ShareLinkInfo
import com.ixsazo.ggzj.model.CommonModel

class GetShareLinkPresenter(view: GetShareLinkContract.View, model: CommonModel) : GetShareLinkContract.Presenter(view, model) {
    override fun getShareLink(type: Int) {
        // type is forwarded unchanged. The callback ignores errcode and uses only the message on
        // both the refusal and the failure paths.
        CommonModel.getShareLink(type, object : JsonCallback<ResponseData<ShareLinkInfo>>(object : TypeToken<ResponseData<ShareLinkInfo>>() {}) {
            override fun onSuccess(data: ResponseData<ShareLinkInfo>) {
                if (isAttach()) {
                    if (data.isSuccess) {
                        view?.showShareLink(data.result)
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
        })
    }
}
