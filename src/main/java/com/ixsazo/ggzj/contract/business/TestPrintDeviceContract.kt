/*
 * Triggers a test print on the cloud printer. The request has no arguments, and the view's
 * showTestSuccess callback carries no data.
 */
package com.ixsazo.ggzj.contract.business

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.BusinessModel

/**
 * 测试云打印机Contract
 */
interface TestPrintDeviceContract {
    interface View : BaseView {
        fun showTestSuccess()
    }

    abstract class Presenter(view: View, model: BusinessModel) : BasePresenter<View, BusinessModel>(view, model) {
        abstract fun testPrintDevice()
    }
}
