/*
 * Reads a service fee rate for the given type string through CommonModel. The view's BrokerageInfo
 * may be null, so rate display code has to handle that case.
 */
package com.ixsazo.ggzj.contract.common

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.common.BrokerageInfo
import com.ixsazo.ggzj.model.CommonModel

/**
 * 获取服务费率Contract
 */
interface GetBrokerageRateContract {
    interface View : BaseView {
        fun showBrokerageInfo(info: BrokerageInfo?)
    }

    abstract class Presenter(view: View, model: CommonModel) : BasePresenter<View, CommonModel>(view, model) {
        abstract fun getBrokerageRate(type: String)
    }
}
