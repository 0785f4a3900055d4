/*
 * Pairs a View, told of success by showAddGoodSuccess, with a Presenter. The Presenter holds
 * BusinessModel and declares addGood taking AddGoodInfo.
 */
package com.ixsazo.ggzj.contract.business

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.business.AddGoodInfo
import com.ixsazo.ggzj.model.BusinessModel

/**
 * 添加商品Contract
 */
interface AddGoodContract {
    interface View : BaseView {
        fun showAddGoodSuccess()
    }

    abstract class Presenter(view: View, model: BusinessModel) : BasePresenter<View, BusinessModel>(view, model) {
        abstract fun addGood(data: AddGoodInfo)
    }
}
