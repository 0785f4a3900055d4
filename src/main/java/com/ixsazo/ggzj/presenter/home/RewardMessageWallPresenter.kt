/*
 * Submits a reward for a message-wall entry, with amount and pay type, through HomeModel and gives
 * the resulting PayInfo to the view. A successful response goes to showPayInfo, and a refused one
 * or a transport error goes to showError. onFinish hides the progress indicator. All of these
 * steps check isAttach() first, so a detached view receives nothing, not even hideProgress.
 */
package com.ixsazo.ggzj.presenter.home

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.home.RewardMessageWallContract
import com.ixsazo.ggzj.model.HomeModel
import com.ixsazo.ggzj.presenter.good.PayInfo

class RewardMessageWallPresenter(view: RewardMessageWallContract.View,
                                 model: HomeModel)
    : RewardMessageWallContract.Presenter(view,
        model) {
    override fun rewardMessageWall(mesId: String, payAmount: Double,
                                   payType: String) {
        // The TypeToken carries ResponseData<PayInfo> into JsonCallback, so onSuccess receives the
        // response already typed with PayInfo as its result.
        var type = object : TypeToken<ResponseData<PayInfo>>() {}
        HomeModel.rewardMessageWall(mesId, payAmount,
                payType,
                object : JsonCallback<ResponseData<PayInfo>>(type) {
                    override fun onStart() {
                        super.onStart()
                        if (!isAttach()) return
                    }

                    override fun onSuccess(data: ResponseData<PayInfo>) {
                        if (!isAttach()) return
                        if (data.isSuccess()) {
                            view?.showPayInfo(data.result)
                        } else {
                            view?.showError(data.errmsg)
                        }
                    }

                    override fun onError(errcode: Int, errmsg: String) {
                        if (!isAttach()) return
                        view?.showError(errmsg)
                    }

                    // hideProgress is called only here, not in the success or error branches.
                    override fun onFinish() {
                        super.onFinish()
                        if (!isAttach()) return
                        view?.hideProgress()
                    }

                })
    }
}
