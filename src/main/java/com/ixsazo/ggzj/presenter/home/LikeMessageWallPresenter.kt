/*
 * Sends a like for one message-wall entry, passing id and num through HomeModel, and tells the
 * view how it went. The reply body is typed as Any and is never read. Success only triggers
 * showLikeMsgSuccess, while a failed response or a transport error shows its message. Callbacks
 * skip all view work once isAttach() is false.
 */
package com.ixsazo.ggzj.presenter.home

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.home.LikeMessageWallContract
import com.ixsazo.ggzj.model.HomeModel

class LikeMessageWallPresenter(view: LikeMessageWallContract.View,
                               model: HomeModel)
    : LikeMessageWallContract.Presenter(view,
        model) {
    override fun likeMessageWall(id: String, num: Int) {
        var token = object : TypeToken<ResponseData<Any>>() {}
        HomeModel.likeMessageWall(id, num,
                object : JsonCallback<ResponseData<Any>>(token) {
                    override fun onStart() {
                        super.onStart()
                        if (!isAttach()) return
                    }

                    override fun onSuccess(data: ResponseData<Any>) {
                        if (!isAttach()) return
                        // isSuccess() decides the branch. A request that reaches the server but is
                        // refused still lands in showError here, not in onError.
                        if (data.isSuccess()) {
                            view?.showLikeMsgSuccess()
                        } else {
                            view?.showError(data.errmsg)
                        }
                    }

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
