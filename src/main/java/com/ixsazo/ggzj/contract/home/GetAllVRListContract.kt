/*
 * Defines the contract for a paged, keyword-filtered list of all VR entries. The presenter takes a
 * keyword, page number and page size, and the view receives the resulting page.
 */
package com.ixsazo.ggzj.contract.home

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.home.VRInfo
import com.ixsazo.ggzj.model.HomeModel

interface GetAllVRListContract {
    /**
     * The PageInfo is nullable, so the view must cope with a null page.
     */
    interface View : BaseView {
        /**
         * 显示VR列表
         */
        fun showAllVRList(pageInfo: PageInfo<VRInfo>?)
    }

    /**
     * The parameters match getMyVRList. Both deliver a PageInfo of
     * VRInfo.
     */
    abstract class Presenter(view: View, model: HomeModel) : BasePresenter<View, HomeModel>(view, model) {
        /**
         * 获取VR列表
         */
        abstract fun getAllVRList(keyword: String, pageNum: Int, pageSize: Int)
    }
}
