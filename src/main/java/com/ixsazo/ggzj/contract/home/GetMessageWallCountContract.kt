/*
 * Defines the contract for the message wall statistics. getMessageWallCount takes no arguments,
 * and the view receives a single non-null MessageWallPersonCountInfo through showMessageWallCount.
 */
package com.ixsazo.ggzj.contract.home

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.home.MessageWallPersonCountInfo
import com.ixsazo.ggzj.model.HomeModel

interface GetMessageWallCountContract {
    interface View : BaseView {
        /**
         * 显示页面信息
         *
         * @param info [MessageWallPersonCountInfo]
         */
        fun showMessageWallCount(info: MessageWallPersonCountInfo)
    }

    abstract class Presenter(view: View, model: HomeModel) : BasePresenter<View, HomeModel>(view, model) {
        /**
         * 获取留言统计信息
         */
        abstract fun getMessageWallCount()
    }
}
