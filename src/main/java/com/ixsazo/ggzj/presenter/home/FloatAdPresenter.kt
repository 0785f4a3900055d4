/*
 * Fetches the floating home ad through answer, whose first lambda gets the error text and whose
 * second gets the possibly null result.
 */
package com.ixsazo.ggzj.presenter.home

import com.ixsazo.ggzj.contract.home.FloatAdContract
import com.ixsazo.ggzj.model.HomeModel
import com.ixsazo.ggzj.presenter.answer
import com.ixsazo.ggzj.data.home.FloatAdInfo

class FloatAdPresenter(view: FloatAdContract.View, model: HomeModel) : FloatAdContract.Presenter(view, model) {
    override fun getFloatAd() {
        // A null ad shows nothing.
        HomeModel.getFloatAd(answer<FloatAdInfo>({ view?.showError(it) }) { if (it != null) view?.showHomeFloatAd(it) })
    }
}
