/*
 * Queries the user's real-name verification status with no arguments. The view receives a nullable
 * RealNameStatusInfo, so both null and a returned status need handling.
 */
package com.ixsazo.ggzj.contract.common

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.common.RealNameStatusInfo
import com.ixsazo.ggzj.model.CommonModel

/**
 * 获取实名认证状态Contract
 */
interface GetRealNameStatusContract {
    interface View : BaseView {
        fun showRealNameStatus(info: RealNameStatusInfo?)
    }

    abstract class Presenter(view: View, model: CommonModel) : BasePresenter<View, CommonModel>(view, model) {
        abstract fun getRealNameStatus()
    }
}
