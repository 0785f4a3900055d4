/*
 * Requests shop types with no arguments through BusinessModel. Unlike several sibling contracts,
 * the view receives a non-null List of ShopTypeInfo, so an empty list is the only way to report no
 * types.
 */
package com.ixsazo.ggzj.contract.business

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.business.ShopTypeInfo
import com.ixsazo.ggzj.model.BusinessModel

/**
 * 获取商店类型Contract
 */
interface GetShopTypeContract {
    interface View : BaseView {
        fun showShopTypeList(list: List<ShopTypeInfo>)
    }

    abstract class Presenter(view: View, model: BusinessModel) : BasePresenter<View, BusinessModel>(view, model) {
        abstract fun getShopType()
    }
}
