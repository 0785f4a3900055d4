/*
 * Pages merchant orders. The presenter takes a keyword and a status, both Strings, then pageNum
 * and pageSize as Ints, in that order. The view gets a non-null PageInfo of BusinessOrderInfo for
 * every page.
 */
package com.ixsazo.ggzj.contract.business.order

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.business.BusinessOrderInfo
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.model.BusinessModel

/**
 * 商家订单列表Contract
 */
interface GetBusinessOrderListContract {
    interface View : BaseView {
        fun showOrderList(datas: PageInfo<BusinessOrderInfo>)
    }

    abstract class Presenter(view: View, model: BusinessModel) : BasePresenter<View, BusinessModel>(view, model) {
        abstract fun getOrderList(keyword: String, status: String, pageNum: Int, pageSize: Int)
    }
}
