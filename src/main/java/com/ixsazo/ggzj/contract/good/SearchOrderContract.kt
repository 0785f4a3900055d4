/*
 * Defines the contract for a paged order search. The presenter takes a keyword plus a page number
 * and page size, and the view receives a non-null PageInfo of OrderInfo for that page.
 */
package com.ixsazo.ggzj.contract.good

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.good.OrderInfo
import com.ixsazo.ggzj.model.GoodModel

interface SearchOrderContract {
    interface View : BaseView {
        /**
         * 显示查询结果
         */
        fun showSearchOrderList(pageInfo: PageInfo<OrderInfo>)
    }

    abstract class Presenter(view: View, model: GoodModel) : BasePresenter<View, GoodModel>(view, model) {
        /**
         * 查询订单
         */
        abstract fun searchOrder(keyword: String, pageNum: Int, pageSize: Int)
    }
}
