/*
 * Defines the contract for replying on the message wall. The presenter takes the message id,
 * content, grade and parentId, and on success the view receives a MessageWallReplyInfo.
 */
package com.ixsazo.ggzj.contract.home

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.home.MessageWallReplyInfo
import com.ixsazo.ggzj.model.HomeModel

interface CommentMessageWallContract {
    interface View : BaseView {
        /**
         * 显示发表留言评论成功
         */
        fun showCommentSuccess(info: MessageWallReplyInfo)
    }

    /**
     * This has the same parameter shape as commentNearbyBusiness, with msgId in place of shopId,
     * and all four arguments are strings.
     */
    abstract class Presenter(view: View, model: HomeModel) : BasePresenter<View, HomeModel>(view, model) {
        /**
         * 发表留言评论
         */
        abstract fun commentMessageWall(msgId: String, content: String, grade: String, parentId: String)
    }
}
