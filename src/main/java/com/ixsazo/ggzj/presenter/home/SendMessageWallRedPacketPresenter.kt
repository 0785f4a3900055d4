/*
 * Creates a message-wall red packet from money, count, title and pay type via HomeModel, and
 * passes the returned PayInfo to showRedPacketPayInfo. A refused response or a transport error
 * reaches showError instead. Every callback returns early when isAttach() is false. onFinish is
 * the one step that clears the progress indicator, so a view that detaches mid-request never gets
 * hideProgress.
 */
package com.ixsazo.ggzj.presenter.home

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.home.SendMessageWallRedPacketContract
import com.ixsazo.ggzj.model.HomeModel
import com.ixsazo.ggzj.presenter.good.PayInfo

class SendMessageWallRedPacketPresenter(view: SendMessageWallRedPacketContract.View,
                                        model: HomeModel)
    : SendMessageWallRedPacketContract.Presenter(view,
        model) {
    /**
     * The arguments go to HomeModel as received, and nothing here checks money or count for zero
     * or negative values.
     */
    override fun sendRedPacket(money: Double, count: Int, title: String,
                               payType: String) {
        var type = object : TypeToken<ResponseData<PayInfo>>() {}
        HomeModel.sendRedPacket(money,
                count, title, payType,
                object : JsonCallback<ResponseData<PayInfo>>(type) {
                    override fun onStart() {
                        super.onStart()
                        if (!isAttach()) return
                    }

                    override fun onSuccess(data: ResponseData<PayInfo>) {
                        if (!isAttach()) return
                        if (data.isSuccess()) {
                            view?.showRedPacketPayInfo(data.result)
                        } else {
                            view?.showError(data.errmsg)
                        }
                    }

                    // Only errmsg reaches the view, and errcode is dropped.
                    override fun onError(errcode: Int, errmsg: String) {
                        if (!isAttach()) return
                        view?.showError(errmsg)
                    }

                    override fun onFinish() {
                        super.onFinish()
                        if (!isAttach()) return
                        view?.hideProgress()
                    }

                })
    }
}
