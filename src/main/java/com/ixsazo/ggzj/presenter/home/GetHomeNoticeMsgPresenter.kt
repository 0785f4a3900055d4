/*
 * Loads home notice messages through answer and shows them, passing errors as text to showError.
 */
package com.ixsazo.ggzj.presenter.home

import com.ixsazo.ggzj.contract.home.GetHomeNoticeMsgContract
import com.ixsazo.ggzj.model.HomeModel
import com.ixsazo.ggzj.presenter.answer
import com.ixsazo.ggzj.data.home.HomeNoticeInfo

class GetHomeNoticeMsgPresenter(view: GetHomeNoticeMsgContract.View, model: HomeModel) : GetHomeNoticeMsgContract.Presenter(view, model) {
    override fun getHomeNoticeMsg() {
        // The result is not null-checked, so showNoticeMsg must accept null.
        HomeModel.getHomeNoticeMsg(answer<List<HomeNoticeInfo>>({ view?.showError(it) }) { view?.showNoticeMsg(it) })
    }
}
