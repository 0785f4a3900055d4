/*
 * Loads the home good categories and passes them to showGoodType, with errors going to showError.
 */
package com.ixsazo.ggzj.presenter.home

import com.ixsazo.ggzj.contract.home.GetHomeGoodTypeContract
import com.ixsazo.ggzj.model.HomeModel
import com.ixsazo.ggzj.presenter.answer
import com.ixsazo.ggzj.data.home.HomeTypeInfo

class GetHomeGoodTypePresenter(view: GetHomeGoodTypeContract.View, model: HomeModel) : GetHomeGoodTypeContract.Presenter(view, model) {
    override fun getGoodType() {
        // Null is turned into emptyList(); for example, a missing result shows zero categories.
        HomeModel.getGoodType(answer<List<HomeTypeInfo>>({ view?.showError(it) }) { view?.showGoodType(it ?: emptyList()) })
    }
}
