/*
 * Posts a comment or reply on a message-wall entry through HomeModel and passes the outcome to the
 * contract's view. The JsonCallback gets a TypeToken so the body parses as
 * ResponseData<MessageWallReplyInfo>. Its hooks show progress text, hide it, and hand the view
 * either the parsed reply or an error message, each only while isAttach is true.
 */
package com.ixsazo.ggzj.presenter.home

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.home.CommentMessageWallContract
import com.ixsazo.ggzj.data.home.MessageWallReplyInfo
import com.ixsazo.ggzj.model.HomeModel

class CommentMessageWallPresenter(view: CommentMessageWallContract.View, model: HomeModel) :
        CommentMessageWallContract.Presenter(view, model) {
    /**
     * msgId, content, grade and parentId go to HomeModel unchanged and in this order.
     */
    override fun commentMessageWall(msgId: String, content: String, grade: String, parentId: String) {
        HomeModel.commentMessageWall(msgId, content, grade, parentId, object : JsonCallback<ResponseData<MessageWallReplyInfo>>(object : TypeToken<ResponseData<MessageWallReplyInfo>>() {}) {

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

            override fun onSuccess(data: ResponseData<MessageWallReplyInfo>) {
                // A parsed response can still carry isSuccess false. Its errmsg then goes to
                // showError, the same view call that onError uses.
                if (isAttach) {
                    if (data.isSuccess) view?.showCommentSuccess(data.result)
                    else view?.showError(data.errmsg)
                }
            }
        })
    }

}
