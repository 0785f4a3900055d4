/*
 * Declares the MVP pair for a paged search of nearby businesses. The presenter takes a keyword, a
 * city, a page number and a page size, and the view receives one non-null PageInfo page.
 */
package com.ixsazo.ggzj.contract.home

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.model.HomeModel

interface GetNearbyBusinessListContract {

    /**
     * NearbyBusinessInfo needs no import because it is declared in this same package.
     */
    interface View : BaseView {
        /**
         * 显示附近商家列表
         */
        fun showNearbyBusinessList(pageInfo: PageInfo<NearbyBusinessInfo>)
    }

    abstract class Presenter(view: View, model: HomeModel) : BasePresenter<View, HomeModel>(view, model) {
        /**
         * 获取附近商家列表
         * @param keyword 关键词
         * @param city 城市
         * @param pageNum 页码
         * @param pageSize 每页条数
         */
        abstract fun getNearbyBusinessList(keyword: String, city: String, pageNum: Int, pageSize: Int)
    }
}
