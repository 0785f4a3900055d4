/*
 * Defines the contract for paging through the message wall. getMessageWallList takes only a page
 * number and page size, and each page reaches the view as a PageInfo of MessageWallInfo.
 */
package com.ixsazo.ggzj.contract.home

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.home.MessageWallInfo
import com.ixsazo.ggzj.model.HomeModel

/**
 * 获取留言列表Contract
 */
interface GetMessageWallListContract {
    /**
     * Unlike showAllVRList and showMyVRList, this page is non-null, so an implementation must have
     * a page before it calls this.
     */
    interface View : BaseView {
        /**
         * 显示留言列表
         */
        fun showMessageWallList(pageInfo: PageInfo<MessageWallInfo>)
    }

    abstract class Presenter(view: View, model: HomeModel) : BasePresenter<View, HomeModel>(view, model) {
        /**
         * 获取留言列表
         */
        abstract fun getMessageWallList(pageNum: Int, pageSize: Int)
    }

}
