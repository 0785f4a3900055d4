/*
 * Publishes reviews. One presenter call takes a whole List of CommentInfo, so several comments
 * travel together, and the view gets one success callback for the batch.
 */
package com.ixsazo.ggzj.contract.good

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.good.CommentInfo
import com.ixsazo.ggzj.model.GoodModel

/**
 * 发布评价Contract
 */
interface PublishCommentContract {
    interface View : BaseView {
        fun showPublishSuccess()
    }

    abstract class Presenter(view: View, model: GoodModel) : BasePresenter<View, GoodModel>(view, model) {
        abstract fun publishComment(list: List<CommentInfo>)
    }
}
