/*
 * Requests the VR popup info through HomeModel and reports back to the view. It calls
 * showVrPopupInfo when the response says success, and showError with the server or transport
 * message otherwise. Each callback checks isAttach() before touching the view, and onStart and
 * onFinish do nothing beyond their super versions.
 */
package com.ixsazo.ggzj.presenter.home

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.home.GetVRTipContract
import com.ixsazo.ggzj.data.home.VRPopupInfo
import com.ixsazo.ggzj.model.HomeModel

class GetVRTipPresenter(view: GetVRTipContract.View, model: HomeModel)
    : GetVRTipContract.Presenter(view, model) {
    override fun getVRTip() {
        val token = object : TypeToken<ResponseData<VRPopupInfo>>() {}
        HomeModel.getVRTip(object : JsonCallback<ResponseData<VRPopupInfo>>(token) {
            override fun onStart() {
                super.onStart()
                if (!isAttach()) return
            }

            override fun onSuccess(data: ResponseData<VRPopupInfo>) {
                if (!isAttach()) return
                if (data.isSuccess()) {
                    view?.showVrPopupInfo(data.result)
                } else {
                    view?.showError(data.errmsg)
                }
            }

            // errcode is not passed on, so the view sees only errmsg, the same as for a
            // server-side failure.
            override fun onError(errcode: Int, errmsg: String) {
                if (!isAttach()) return
                view?.showError(errmsg)
            }

            override fun onFinish() {
                super.onFinish()
                if (!isAttach()) return
            }
        })
    }
}
