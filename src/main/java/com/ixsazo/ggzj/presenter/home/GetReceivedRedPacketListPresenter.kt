/*
 * Loads the received red packets for an id through HomeModel and shows them in the view. The
 * callback shows a progress message at start and hides it at finish. It routes the parsed
 * ResponseData<List<ReceivedRedPacketInfo>> to showReceivedList or showError. Each view call is
 * guarded by isAttach, so a detached view gets no updates.
 */
package com.ixsazo.ggzj.presenter.home

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.home.GetReceivedRedPacketListContract
import com.ixsazo.ggzj.data.home.ReceivedRedPacketInfo
import com.ixsazo.ggzj.model.HomeModel

class GetReceivedRedPacketListPresenter(view: GetReceivedRedPacketListContract.View, model: HomeModel)
    : GetReceivedRedPacketListContract.Presenter(view, model) {

    override fun getReceivedRedPacketList(id: String) {
        // The TypeToken subclass carries the List<ReceivedRedPacketInfo> element type to Gson,
        // which erasure would otherwise drop.
        HomeModel.getReceivedRedPacketList(id, object : JsonCallback<ResponseData<List<ReceivedRedPacketInfo>>>(object : TypeToken<ResponseData<List<ReceivedRedPacketInfo>>>() {

        }) {
            override fun onStart() {
                super.onStart()
                if (isAttach) view?.showProgress("请求数据中...")
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach) view?.hideProgress()
            }

            override fun onSuccess(data: ResponseData<List<ReceivedRedPacketInfo>>) {
                if (isAttach) {
                    // A false isSuccess means the reply parsed but reports a failure, and its
                    // errmsg is shown.
                    if (data.isSuccess) {
                        view?.showReceivedList(data.result)
                    } else {
                        view?.showError(data.errmsg)
                    }
                }
            }

            override fun onError(errcode: Int, errmsg: String?) {
                if (isAttach) {
                    view?.showError(errmsg)
                }
            }


        })
    }

}
