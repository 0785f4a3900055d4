/*
 * Declares the MVP pair for liking a message-wall entry. The presenter takes the entry id and a
 * count, and the view's callback carries no data and only signals success.
 */
package com.ixsazo.ggzj.contract.home

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.HomeModel

interface LikeMessageWallContract {

    interface View : BaseView {
        /**
         * 显示：点赞成功
         */
        fun showLikeMsgSuccess()
    }

    abstract class Presenter(view: View, model: HomeModel) : BasePresenter<View, HomeModel>(view, model) {
        /**
         * 给某条留言点赞
         * @param id 留言id
         */
        abstract fun likeMessageWall(id: String, num: Int)
    }
}
