/*
 * Defines the contract for deleting one nearby business comment by its string id. It runs through
 * a HomeModel-based presenter, and showDeleteCommentSuccess confirms the deletion without data.
 */
package com.ixsazo.ggzj.contract.home

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.HomeModel

/**
 * 删除附近商家评论Contract
 */
interface DeleteNearbyBusinessCommentContract {
    interface View : BaseView {
        /**
         * 删除成功
         */
        fun showDeleteCommentSuccess()
    }

    abstract class Presenter(view: View, model: HomeModel) : BasePresenter<View, HomeModel>(view, model) {
        /**
         * 删除评论
         */
        abstract fun deleteNearbyBusinessComment(id: String)
    }
}
