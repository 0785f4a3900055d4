/*
 * Submits a comment or reply on a nearby business through HomeModel and reports the result to the
 * contract's view. The callback parses the body as ResponseData<NearbyBusinessCommentInfo> via the
 * TypeToken. It drives a progress indicator around the request and routes the result or an error
 * message to the view. Every view call is skipped unless isAttach is true.
 */
package com.ixsazo.ggzj.presenter.home

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.home.CommentNearbyBusinessContract
import com.ixsazo.ggzj.data.home.NearbyBusinessCommentInfo
import com.ixsazo.ggzj.model.HomeModel

class CommentNearbyBusinessPresenter(view: CommentNearbyBusinessContract.View, model: HomeModel) :
        CommentNearbyBusinessContract.Presenter(view, model) {
    /**
     * shopId, content, grade and parentId are forwarded as given, with no checks here.
     */
    override fun commentNearbyBusiness(shopId: String, content: String, grade: String, parentId: String) {
        HomeModel.commentNearbyBusiness(shopId, content, grade, parentId, object : JsonCallback<ResponseData<NearbyBusinessCommentInfo>>(object : TypeToken<ResponseData<NearbyBusinessCommentInfo>>() {}) {

            override fun onStart() {
                super.onStart()
                if (isAttach) view?.showProgress("评论中...")
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach) view?.hideProgress()
            }

            override fun onError(errcode: Int, errmsg: String?) {
                if (isAttach) view?.showError(errmsg)
            }

            override fun onSuccess(data: ResponseData<NearbyBusinessCommentInfo>) {
                // A successful response delivers data.result to showCommentSuccess. A response
                // flagged unsuccessful surfaces data.errmsg through showError instead.
                if (isAttach) {
                    if (data.isSuccess) view?.showCommentSuccess(data.result)
                    else view?.showError(data.errmsg)
                }
            }
        })
    }

}
