/*
 * Fetches a single HomeDirectInfo object for the home screen and shows it, with errors shown as
 * text.
 */
package com.ixsazo.ggzj.presenter.home

import com.ixsazo.ggzj.contract.home.HomeDirectContract
import com.ixsazo.ggzj.model.HomeModel
import com.ixsazo.ggzj.presenter.answer
import com.ixsazo.ggzj.data.home.HomeDirectInfo

class HomeDirectPresenter(view: HomeDirectContract.View, model: HomeModel) : HomeDirectContract.Presenter(view, model) {
    override fun homeDirect() {
        // Null results reach showHomeDirect.
        HomeModel.homeDirect(answer<HomeDirectInfo>({ view?.showError(it) }) { view?.showHomeDirect(it) })
    }
}
