/*
 * Defines the contract for posting to the message wall. The presenter, built on a HomeModel, takes
 * the content as a string, and showAddSuccess confirms the post without data.
 */
package com.ixsazo.ggzj.contract.home

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.HomeModel

interface AddMessageWallContract {
    interface View : BaseView {
        /**
         * 显示添加留言成功
         */
        fun showAddSuccess()
    }

    abstract class Presenter(view: View, model: HomeModel) : BasePresenter<View, HomeModel>(view, model) {
        /**
         * 添加留言
         */
        abstract fun addMessageWall(content: String)
    }
}
