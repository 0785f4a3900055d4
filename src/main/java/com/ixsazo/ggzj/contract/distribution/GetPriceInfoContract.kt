/*
 * Fetches member and partner pricing through DistributionModel with no arguments. The result
 * reaches the view as a non-null DistributionPriceInfo, so this callback has no null case to
 * handle.
 */
package com.ixsazo.ggzj.contract.distribution

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.distribution.DistributionPriceInfo
import com.ixsazo.ggzj.model.DistributionModel

/**
 * 获取会员/合伙人价格Contract
 */
interface GetPriceInfoContract {
    interface View : BaseView {
        fun showPriceInfo(info: DistributionPriceInfo)
    }

    abstract class Presenter(view: View, model: DistributionModel) : BasePresenter<View, DistributionModel>(view, model) {
        abstract fun getPriceInfo()
    }
}
