/*
 * Defines the contract for paging through the comments of one nearby business. The presenter takes
 * the shop id together with a page number and page size, and the view receives each page.
 */
package com.ixsazo.ggzj.contract.home

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.home.NearbyBusinessCommentInfo
import com.ixsazo.ggzj.model.HomeModel

/**
 * 获取附近商家评论Contract
 */
interface GetNearbyBusinessCommentListContract {
    /**
     * The page is non-null. Its entries share their type with the single comment that
     * CommentNearbyBusinessContract returns, so the same display code can show both.
     */
    interface View : BaseView {
        /**
         * 显示评论列表
         */
        fun showCommentList(pageInfo: PageInfo<NearbyBusinessCommentInfo>)
    }

    /**
     * Results come as a PageInfo of NearbyBusinessCommentInfo.
     */
    abstract class Presenter(view: View, model: HomeModel) : BasePresenter<View, HomeModel>(view, model) {
        /**
         * 获取商家评论列表
         */
        abstract fun getNearbyBusinessCommentList(shopId: String, pageNum: Int, pageSize: Int)
    }
}
