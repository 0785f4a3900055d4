/*
 * Publishes a batch of comments in one request and tells the view when it succeeded, with a
 * publishing message shown during the call.
 */
package com.ixsazo.ggzj.presenter.good

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.good.PublishCommentContract
import com.ixsazo.ggzj.data.good.CommentInfo
import com.ixsazo.ggzj.model.GoodModel

/**
 * 发布评价: a refusal's errmsg is shown like a failed request's.
 */
class PublishCommentPresenter(view: PublishCommentContract.View, model: GoodModel) : PublishCommentContract.Presenter(view, model) {
    override fun publishComment(list: List<CommentInfo>) {
        // The whole list goes to GoodModel.publishComment in one call, so one response covers the
        // whole list and the view gets one success or one error. An empty list is not filtered out
        // here.
        GoodModel.publishComment(list, object : JsonCallback<ResponseData<Any>>(object : TypeToken<ResponseData<Any>>() {}) {
            override fun onStart() {
                super.onStart()
                if (isAttach()) view?.showProgress("发布中...")
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach()) view?.hideProgress()
            }

            override fun onSuccess(data: ResponseData<Any>) {
                if (isAttach()) {
                    if (data.isSuccess) view?.showPublishSuccess() else view?.showError(data.errmsg)
                }
            }

            // errmsg can be null and is shown as received.
            override fun onError(errcode: Int, errmsg: String?) {
                if (isAttach()) view?.showError(errmsg)
            }
        })
    }
}
