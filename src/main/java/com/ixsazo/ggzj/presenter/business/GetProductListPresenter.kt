/*
 * Loads one page of products matching a keyword through BusinessModel, using the shared answer
 * callback instead of a hand-written one.
 */
package com.ixsazo.ggzj.presenter.business

import com.ixsazo.ggzj.contract.business.GetProductListContract
import com.ixsazo.ggzj.data.business.ProductInfo
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.model.BusinessModel
import com.ixsazo.ggzj.presenter.answer

class GetProductListPresenter(view: GetProductListContract.View, model: BusinessModel) : GetProductListContract.Presenter(view, model) {
    override fun getProductList(keyword: String, pageNum: Int, pageSize: Int) {
        // The explicit type argument is required because answer is reified and builds its
        // TypeToken from it. The first lambda receives error messages, and the trailing one
        // receives the page.
        BusinessModel.getProductList(keyword, pageNum, pageSize, answer<PageInfo<ProductInfo>>({ view?.showError(it) }) { view?.showProductList(it) })
    }
}
