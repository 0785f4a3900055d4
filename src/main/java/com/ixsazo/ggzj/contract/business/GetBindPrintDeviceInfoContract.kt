/*
 * Loads the bound cloud printer. The presenter's request takes no arguments, and the view receives
 * a nullable BindPrintDeviceInfo, so any implementation of showBindPrintDeviceInfo must handle
 * null as well as a value.
 */
package com.ixsazo.ggzj.contract.business

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.business.BindPrintDeviceInfo
import com.ixsazo.ggzj.model.BusinessModel

/**
 * 获取绑定的云打印机Contract
 */
interface GetBindPrintDeviceInfoContract {
    interface View : BaseView {
        fun showBindPrintDeviceInfo(info: BindPrintDeviceInfo?)
    }

    abstract class Presenter(view: View, model: BusinessModel) : BasePresenter<View, BusinessModel>(view, model) {
        abstract fun getBindPrintDeviceInfo()
    }
}
