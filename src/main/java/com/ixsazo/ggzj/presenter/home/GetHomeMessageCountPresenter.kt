/*
 * Requests the home message count from HomeModel and reports it to the bound view. The
 * JsonCallback routes a successful response's result to showMessageCount, and any failure message
 * to showError. Unlike the paged list presenters, it never calls hideProgress. View calls happen
 * only after isAttach() returns true.
 */
package com.ixsazo.ggzj.presenter.home

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.data.home.HomeMessageCountInfo
import com.ixsazo.ggzj.model.HomeModel

class GetHomeMessageCountPresenter constructor(view: GetHomeMessageCountContract.View, model: HomeModel) :
    GetHomeMessageCountContract.Presenter(view, model) {

    override fun getHomeMessageCount() {
        // The TypeToken subclass preserves the HomeMessageCountInfo type argument so that Gson can
        // deserialize the result field into it.
        HomeModel.getHomeMessageCount(object : JsonCallback<ResponseData<HomeMessageCountInfo>>(
            object : TypeToken<ResponseData<HomeMessageCountInfo>>(){}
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

            override fun onSuccess(data: ResponseData<HomeMessageCountInfo>) {
                if (isAttach()){
                    // The contract declares the parameter nullable, so the view must cope with a
                    // null info.
                    if (data.isSuccess){
                        view?.showMessageCount(data.result)
                    }else{
                        view?.showError(data.errmsg)
                    }
                }
            }

        })
    }

}
