/*
 * Defines the contract for adding to the message wall query count. addMessageWallCount takes no
 * arguments, and showAddMessageWallCountSuccess confirms it without data. The outer type is a
 * class, not an interface, but it holds no state.
 */
package com.ixsazo.ggzj.contract.home

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.HomeModel

/**
 * 添加留言查询量Contract
 */
class AddMessageWallCountContract {
    interface View : BaseView {
        /**
         * 显示添加成功
         */
        fun showAddMessageWallCountSuccess()
    }

    abstract class Presenter(view: View, model: HomeModel) : BasePresenter<View, HomeModel>(view, model) {
        /**
         * 添加留言查询量
         */
        abstract fun addMessageWallCount()
    }
}
