/*
 * Pairs a View, told of success by showBindSuccess, with a Presenter. The Presenter holds
 * BusinessModel and declares bindPrintDevice with sn, key and remark.
 */
package com.ixsazo.ggzj.contract.business

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.BusinessModel

/**
 * 绑定云打印机Contract
 */
interface BindPrintDeviceContract {
    interface View : BaseView {
        fun showBindSuccess()
    }

    abstract class Presenter(view: View, model: BusinessModel) : BasePresenter<View, BusinessModel>(view, model) {
        abstract fun bindPrintDevice(sn: String, key: String, remark: String)
    }
}
