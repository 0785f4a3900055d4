/*
 * Sends a VR room's name, image URL, phone, description and audio URL to HomeModel.addVRRoom and
 * passes the VRInfo returned by a successful reply to the view. Progress is shown on start and
 * hidden on finish. Rejected replies and transport errors both go to showError, and nothing
 * reaches the view unless isAttach() is true.
 */
package com.ixsazo.ggzj.presenter.home

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.home.AddVRRoomContract
import com.ixsazo.ggzj.data.home.VRInfo
import com.ixsazo.ggzj.model.HomeModel

class AddVRRoomPresenter(view: AddVRRoomContract.View, model: HomeModel) : AddVRRoomContract.Presenter(view, model) {
    override fun addVRRoom(name: String, imageUrl: String, phone: String, description: String, audioUrl: String) {
        // The TypeToken subclass keeps ResponseData<VRInfo> as a full generic type, so Gson can
        // deserialize the result field as VRInfo.
        HomeModel.addVRRoom(name, imageUrl, phone, description, audioUrl, object : JsonCallback<ResponseData<VRInfo>>(object : TypeToken<ResponseData<VRInfo>>() {

        }) {
            override fun onStart() {
                super.onStart()
                if (isAttach()) {
                    view?.showProgress("提交中...")
                }
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach()) {
                    view?.hideProgress()
                }
            }

            override fun onError(errcode: Int, errmsg: String?) {
                if (isAttach()) {
                    view?.showError(errmsg)
                }
            }

            override fun onSuccess(data: ResponseData<VRInfo>) {
                if (isAttach()) {
                    if (data.isSuccess) {
                        view?.showAddSuccess(data.result)
                    } else {
                        view?.showError(data.errmsg)
                    }
                }
            }
        })
    }
}
