/*
 * Defines the contract for commenting on a nearby business. The presenter takes the shop id,
 * content, grade and parentId as strings.
 */
package com.ixsazo.ggzj.contract.home

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.home.NearbyBusinessCommentInfo
import com.ixsazo.ggzj.model.HomeModel

interface CommentNearbyBusinessContract {
    /**
     * The info here is nullable, unlike in CommentMessageWallContract's showCommentSuccess, so the
     * view must handle a null result.
     */
    interface View : BaseView {
        /**
         * 评论成功
         *
         * @param info [NearbyBusinessCommentInfo] 评论的信息
         */
        fun showCommentSuccess(info: NearbyBusinessCommentInfo?)
    }

    /**
     * The view receives the new comment as NearbyBusinessCommentInfo.
     */
    abstract class Presenter(view: View, model: HomeModel) : BasePresenter<View, HomeModel>(view, model) {
        /**
         * 评论附近商家
         */
        abstract fun commentNearbyBusiness(shopId: String, content: String, grade: String, parentId: String)
    }
}
