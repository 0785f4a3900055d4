/*
 * Loads a page of comments for one shop through HomeModel and reports the result to the bound
 * view. The shopId and paging values go straight into the request. The JsonCallback routes a
 * successful response's PageInfo<NearbyBusinessCommentInfo> to showCommentList. A failure message,
 * from either an unsuccessful response or onError, goes to showError. Unlike the other paged
 * presenters here, its onFinish does not hide progress.
 */
package com.ixsazo.ggzj.presenter.home

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.home.GetNearbyBusinessCommentListContract
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.home.NearbyBusinessCommentInfo
import com.ixsazo.ggzj.model.HomeModel

class GetNearbyBusinessCommentListPresenter constructor(view: GetNearbyBusinessCommentListContract.View, model: HomeModel) :
    GetNearbyBusinessCommentListContract.Presenter (view, model) {

    override fun getNearbyBusinessCommentList(shopId: String, pageNum: Int, pageSize: Int) {
        // The TypeToken carries the two-level generic type, so Gson can rebuild the nested
        // PageInfo of comment entries.
        HomeModel.getNearbyBusinessCommentList(shopId,pageNum,pageSize, object : JsonCallback<ResponseData<PageInfo<NearbyBusinessCommentInfo>>>(
            object : TypeToken<ResponseData<PageInfo<NearbyBusinessCommentInfo>>>(){}
        ){
            override fun onStart() {
                super.onStart()
                isAttach()
            }

            override fun onFinish() {
                super.onFinish()
                isAttach()
            }

            override fun onSuccess(data: ResponseData<PageInfo<NearbyBusinessCommentInfo>>) {
                if (isAttach()){
                    // Only a response marked successful reaches showCommentList. Otherwise its
                    // errmsg goes to showError.
                    if (data.isSuccess){
                        view?.showCommentList(data.result)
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
