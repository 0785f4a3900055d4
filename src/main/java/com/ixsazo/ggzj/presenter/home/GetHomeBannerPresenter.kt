/*
 * Loads home banners through GoodModel and the answer helper, and hands them to the view.
 */
package com.ixsazo.ggzj.presenter.home

import com.ixsazo.ggzj.contract.home.GetHomeBannerContract
import com.ixsazo.ggzj.model.GoodModel
import com.ixsazo.ggzj.presenter.answer
import com.ixsazo.ggzj.data.home.HomeBannerInfo

class GetHomeBannerPresenter(view: GetHomeBannerContract.View, model: GoodModel) : GetHomeBannerContract.Presenter(view, model) {
    override fun getHomeBanner() {
        // A null result becomes an empty list, so showHomeBanner never receives null.
        GoodModel.getHomeBanner(answer<List<HomeBannerInfo>>({ view?.showError(it) }) { view?.showHomeBanner(it ?: emptyList()) })
    }
}
