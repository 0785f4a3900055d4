/*
 * Fetches the message wall person count through HomeModel and shows it on the bound view. The
 * JsonCallback is the only path back. On success the result goes to showMessageWallCount. A
 * response whose isSuccess is false, or an error callback, ends in showError with a message. Each
 * view call is skipped unless isAttach() is true, and view is reached through a safe call.
 */
package com.ixsazo.ggzj.presenter.home

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.home.GetMessageWallCountContract
import com.ixsazo.ggzj.data.home.MessageWallPersonCountInfo
import com.ixsazo.ggzj.model.HomeModel

class GetMessageWallCountPresenter constructor(view: GetMessageWallCountContract.View, model: HomeModel) :
    GetMessageWallCountContract.Presenter(view, model) {

    override fun getMessageWallCount() {
        HomeModel.getMessageWallCount(object : JsonCallback<ResponseData<MessageWallPersonCountInfo>>(
            object : TypeToken<ResponseData<MessageWallPersonCountInfo>>(){}
        ){
            override fun onStart() {
                super.onStart()
                isAttach()
            }

            override fun onFinish() {
                super.onFinish()
                isAttach()
            }

            override fun onError(errcode: Int, errmsg: String) {
                if (isAttach()){
                    view?.showError(errmsg)
                }
            }

            override fun onSuccess(data: ResponseData<MessageWallPersonCountInfo>) {
                if (isAttach()){
                    // isSuccess separates a delivered response that the server marked as failed
                    // from a usable count.
                    if (data.isSuccess){
                        view?.showMessageWallCount(data.result)
                    }else{
                        view?.showError(data.errmsg)
                    }
                }
            }

        })
    }

}
