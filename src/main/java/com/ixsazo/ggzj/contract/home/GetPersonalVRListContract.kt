/*
 * Declares the MVP pair for one user's VR list, filtered by keyword and paged. The presenter takes
 * a user id, keyword, page number and page size, and the view gets a nullable PageInfo of VRInfo
 * that it must null-check.
 */
package com.ixsazo.ggzj.contract.home

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.home.VRInfo
import com.ixsazo.ggzj.model.HomeModel

interface GetPersonalVRListContract {

    interface View : BaseView {
        /**
         * 显示个人VR列表
         */
        fun showPersonalVRList(pageInfo: PageInfo<VRInfo>?)
    }

    abstract class Presenter(view: View, model: HomeModel) : BasePresenter<View, HomeModel>(view, model) {
        /**
         * 获取个人VR列表
         * @param userId 用户id
         * @param keyword 关键词
         * @param pageNum 页码
         * @param pageSize 每页条数
         */
        abstract fun getPersonalVRList(userId: String, keyword: String, pageNum: Int, pageSize: Int)
    }
}
