/*
 * Ties a promotion screen to a HomeModel presenter. getGoodPromotion(period, pageNum, pageSize)
 * requests one page, and the view receives a PageInfo holding the total count and that page's
 * items.
 */
package com.ixsazo.ggzj.contract.home

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.HomeModel
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.good.GoodPromotionInfo

interface GoodPromotionContract {
    interface View : BaseView {
        fun showGoodPromotion(pageInfo: PageInfo<GoodPromotionInfo>)
    }

    abstract class Presenter(view: View, model: HomeModel) : BasePresenter<View, HomeModel>(view, model) {
        abstract fun getGoodPromotion(period: Int, pageNum: Int, pageSize: Int)
    }
}
