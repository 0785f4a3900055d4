/*
 * Loads one page of comment notices through HomeModel and passes the outcome to the bound view.
 * The JsonCallback drives the view. A successful response sends its PageInfo result to
 * showNoticeList. A response flagged unsuccessful, or an onError call, sends a message to
 * showError. onFinish hides the progress indicator. Every view update waits on isAttach() and
 * reaches view through a safe call.
 */
package com.ixsazo.ggzj.presenter.home

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.home.GetCommentNoticeListContract
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.home.MessageWallNoticeInfo
import com.ixsazo.ggzj.model.HomeModel

class GetCommentNoticeListPresenter constructor(view: GetCommentNoticeListContract.View, model: HomeModel) :
    GetCommentNoticeListContract.Presenter(view, model){

    override fun getCommentNoticeList(pageNum: Int, pageSize: Int) {
        // pageNum and pageSize are forwarded unchanged. The anonymous TypeToken subclass keeps the
        // nested generic type, so Gson can build ResponseData<PageInfo<MessageWallNoticeInfo>>
        // instead of raw maps.
        HomeModel.getCommentNoticeList(pageNum,pageSize,object : JsonCallback<ResponseData<PageInfo<MessageWallNoticeInfo>>>(
            object :TypeToken<ResponseData<PageInfo<MessageWallNoticeInfo>>>(){}
        ){
            override fun onStart() {
                super.onStart()
                isAttach()
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach())
                    view?.hideProgress()
            }

            override fun onSuccess(data: ResponseData<PageInfo<MessageWallNoticeInfo>>) {
                if (isAttach()){
                    // A response can arrive yet be marked as failed. In that case the server's
                    // errmsg is shown and no list is delivered.
                    if (data.isSuccess){
                        view?.showNoticeList(data.result)
                    }else{
                        view?.showError(data.errmsg)
                    }
                }
            }

            override fun onError(errcode: Int, errmsg: String) {
                if (isAttach()){
                    view?.showError(errmsg)
                }
            }

        })
    }
}
