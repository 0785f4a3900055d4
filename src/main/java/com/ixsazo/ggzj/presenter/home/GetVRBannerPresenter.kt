/*
 * Fetches the VR banner list through HomeModel and hands the outcome to the view. A successful
 * response goes to showVrBanner, and a server-reported failure or a transport error goes to
 * showError. Every view call sits behind isAttach(), so a reply that arrives after the view is
 * gone is dropped.
 */
package com.ixsazo.ggzj.presenter.home

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.home.GetVRBannerContract
import com.ixsazo.ggzj.data.home.VrBannerInfo
import com.ixsazo.ggzj.model.HomeModel

class GetVRBannerPresenter(view: GetVRBannerContract.View, model: HomeModel)
    : GetVRBannerContract.Presenter(view, model) {
    override fun getVRBanner() {

        // The anonymous TypeToken subclass keeps the full generic type
        // ResponseData<List<VrBannerInfo>> past erasure, and JsonCallback receives it.
        val token = object : TypeToken<ResponseData<List<VrBannerInfo>>>() {}
        HomeModel.getVRBanner(object : JsonCallback<ResponseData<List<VrBannerInfo>>>(token) {
            override fun onStart() {
                super.onStart()
                if (!isAttach()) return
            }

            override fun onFinish() {
                super.onFinish()
            }

            override fun onSuccess(data: ResponseData<List<VrBannerInfo>>) {
                if (!isAttach()) return
                if (data.isSuccess()) {
                    view?.showVrBanner(data.result)
                } else {
                    view?.showError(data.errmsg)
                }
            }

            override fun onError(errcode: Int, errmsg: String) {
                if (!isAttach()) return
                view?.showError(errmsg)
            }
        })
    }
}
