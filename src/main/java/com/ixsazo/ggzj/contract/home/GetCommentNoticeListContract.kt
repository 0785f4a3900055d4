/*
 * Defines the contract for the paged list of comment notices. getCommentNoticeList takes only a
 * page number and page size, with no keyword, and the view receives a non-null PageInfo of
 * MessageWallNoticeInfo.
 */
package com.ixsazo.ggzj.contract.home

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.home.MessageWallNoticeInfo
import com.ixsazo.ggzj.model.HomeModel

/**
 * 获取评论通知Contract
 */
interface GetCommentNoticeListContract {
    interface View : BaseView {
        /**
         * 显示通知信息
         */
        fun showNoticeList(pageInfo: PageInfo<MessageWallNoticeInfo>)
    }

    abstract class Presenter(view: View, model: HomeModel) : BasePresenter<View, HomeModel>(view, model) {
        /**
         * 获取留言通知列表
         */
        abstract fun getCommentNoticeList(pageNum: Int, pageSize: Int)
    }
}
