/*
 * Fetches the goods type dictionary with a request that takes no arguments. The view receives a
 * nullable ArrayList of AddGoodTypeInfo, so it must cope with null as well as with an empty list.
 */
package com.ixsazo.ggzj.contract.business

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.business.AddGoodTypeInfo
import com.ixsazo.ggzj.model.BusinessModel

/**
 * 获取商品类型字典Contract
 */
interface GetGoodTypeListContract {
    interface View : BaseView {
        fun showGoodTypeList(list: ArrayList<AddGoodTypeInfo>?)
    }

    abstract class Presenter(view: View, model: BusinessModel) : BasePresenter<View, BusinessModel>(view, model) {
        abstract fun getGoodTypeList()
    }
}
