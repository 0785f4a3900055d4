/*
 * Fetches the coin price list through a LiveModel presenter with no arguments. The view may
 * receive null instead of a list of LiveCoinInfo.
 */
package com.ixsazo.ggzj.contract.live

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.live.LiveCoinInfo
import com.ixsazo.ggzj.model.LiveModel

interface CoinPriceListContract {
    interface View : BaseView {
        fun showLiveCoinList(data: List<LiveCoinInfo>?)
    }

    abstract class Presenter(view: View, model: LiveModel) : BasePresenter<View, LiveModel>(view, model) {
        abstract fun getCoinPriceList()
    }
}
