/*
 * Fetches product categories with no arguments. The view's nullable ArrayList holds DemandTypeInfo
 * from the mine data package, not a business type, so changes to that class also affect this
 * screen.
 */
package com.ixsazo.ggzj.contract.business

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.mine.DemandTypeInfo
import com.ixsazo.ggzj.model.BusinessModel

/**
 * 获取商品分类Contract
 */
interface GetProductTypeListContract {
    interface View : BaseView {
        fun showProductTypeList(list: ArrayList<DemandTypeInfo>?)
    }

    abstract class Presenter(view: View, model: BusinessModel) : BasePresenter<View, BusinessModel>(view, model) {
        abstract fun getProductTypeList()
    }
}
