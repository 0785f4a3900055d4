/*
 * Loads the list of live gifts and hands it to the view; errors arrive as text at showError.
 */
package com.ixsazo.ggzj.presenter.live

import com.ixsazo.ggzj.contract.live.GetLiveGiftListContract
import com.ixsazo.ggzj.data.live.LiveGiftInfo
import com.ixsazo.ggzj.model.LiveModel
import com.ixsazo.ggzj.presenter.answer

class GetLiveGiftListPresenter(view: GetLiveGiftListContract.View, model: LiveModel) : GetLiveGiftListContract.Presenter(view, model) {
    override fun getLiveGiftList() {
        // The list may be null.
        LiveModel.getLiveGiftList(answer<List<LiveGiftInfo>>({ view?.showError(it) }) { view?.showLiveGiftList(it) })
    }
}
