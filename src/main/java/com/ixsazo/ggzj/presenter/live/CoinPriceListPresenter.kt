/*
 * Loads the coin price list from LiveModel and shows it, with errors shown as text.
 */
package com.ixsazo.ggzj.presenter.live

import com.ixsazo.ggzj.contract.live.CoinPriceListContract
import com.ixsazo.ggzj.data.live.LiveCoinInfo
import com.ixsazo.ggzj.model.LiveModel
import com.ixsazo.ggzj.presenter.answer

class CoinPriceListPresenter(view: CoinPriceListContract.View, model: LiveModel) : CoinPriceListContract.Presenter(view, model) {
    override fun getCoinPriceList() {
        // A null list is not replaced, so showLiveCoinList may get null.
        LiveModel.getCoinPriceList(answer<List<LiveCoinInfo>>({ view?.showError(it) }) { view?.showLiveCoinList(it) })
    }
}
