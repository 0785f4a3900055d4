/*
 * Loads one page of promoted goods for a given period and shows it.
 */
package com.ixsazo.ggzj.presenter.home

import com.ixsazo.ggzj.contract.home.GoodPromotionContract
import com.ixsazo.ggzj.model.HomeModel
import com.ixsazo.ggzj.presenter.answer
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.good.GoodPromotionInfo

class GoodPromotionPresenter(view: GoodPromotionContract.View, model: HomeModel) : GoodPromotionContract.Presenter(view, model) {
    override fun getGoodPromotion(period: Int, pageNum: Int, pageSize: Int) {
        // period, pageNum and pageSize pass through unchanged. A null page is dropped, so
        // showGoodPromotion only ever gets a PageInfo.
        HomeModel.getGoodPromotion(period, pageNum, pageSize, answer<PageInfo<GoodPromotionInfo>>({ view?.showError(it) }) { if (it != null) view?.showGoodPromotion(it) })
    }
}
