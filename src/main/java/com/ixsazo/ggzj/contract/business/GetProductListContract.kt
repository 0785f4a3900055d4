/*
 * Pages through the shop's advertised products. The presenter takes a keyword plus pageNum and
 * pageSize as Ints, and the view receives a nullable PageInfo of ProductInfo, so a missing page
 * arrives as null.
 */
package com.ixsazo.ggzj.contract.business

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.business.ProductInfo
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.model.BusinessModel

/**
 * 店铺广告商品列表Contract
 */
interface GetProductListContract {
    interface View : BaseView {
        fun showProductList(info: PageInfo<ProductInfo>?)
    }

    abstract class Presenter(view: View, model: BusinessModel) : BasePresenter<View, BusinessModel>(view, model) {
        abstract fun getProductList(keyword: String, pageNum: Int, pageSize: Int)
    }
}
