/*
 * Defines the contract for the paged, keyword-filtered getMyVRList query on a HomeModel-based
 * presenter. Results reach showMyVRList as a PageInfo of VRInfo.
 */
package com.ixsazo.ggzj.contract.home

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.home.VRInfo
import com.ixsazo.ggzj.model.HomeModel

interface GetMyVRListContract {
    /**
     * The page may be null, so the view must handle a null result as well as a filled one.
     */
    interface View : BaseView {
        /**
         * 显示VR列表
         */
        fun showMyVRList(pageInfo: PageInfo<VRInfo>?)
    }

    /**
     * Same parameters as getAllVRList.
     */
    abstract class Presenter(view: View, model: HomeModel) : BasePresenter<View, HomeModel>(view, model) {
        /**
         * 获取VR列表
         */
        abstract fun getMyVRList(keyword: String, pageNum: Int, pageSize: Int)
    }
}
