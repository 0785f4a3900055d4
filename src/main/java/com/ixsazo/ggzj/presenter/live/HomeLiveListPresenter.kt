/*
 * Loads the live rooms for the home screen as HomeLiveInfo items and shows them.
 */
package com.ixsazo.ggzj.presenter.live

import com.ixsazo.ggzj.contract.live.HomeLiveListContract
import com.ixsazo.ggzj.model.LiveModel
import com.ixsazo.ggzj.presenter.answer

class HomeLiveListPresenter(view: HomeLiveListContract.View, model: LiveModel) : HomeLiveListContract.Presenter(view, model) {
    override fun getHomeLiveList() {
        // The list may be null.
        LiveModel.getHomeLiveList(answer<List<HomeLiveInfo>>({ view?.showError(it) }) { view?.showHomeLiveList(it) })
    }
}
