/*
 * Defines the contract for deleting a message wall entry by its string id. The presenter is built
 * on a HomeModel, and showDeleteSuccess confirms the deletion without data.
 */
package com.ixsazo.ggzj.contract.home

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.HomeModel

class DeleteMessageWallContract {
    interface View : BaseView {
        /**
         * 删除成功
         */
        fun showDeleteSuccess()
    }

    abstract class Presenter(view: View, model: HomeModel) : BasePresenter<View, HomeModel>(view, model) {
        /**
         * 删除留言
         */
        abstract fun deleteMessageWall(id: String)
    }
}
