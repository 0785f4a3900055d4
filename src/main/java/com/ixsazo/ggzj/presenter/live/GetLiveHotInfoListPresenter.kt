/*
 * Loads the hot live entries, wrapped in a LiveHotInfoWrapper, and shows that wrapper whole.
 */
package com.ixsazo.ggzj.presenter.live

import com.ixsazo.ggzj.contract.live.GetLiveHotInfoListContract
import com.ixsazo.ggzj.data.live.LiveHotInfoWrapper
import com.ixsazo.ggzj.model.LiveModel
import com.ixsazo.ggzj.presenter.answer

class GetLiveHotInfoListPresenter(view: GetLiveHotInfoListContract.View, model: LiveModel) : GetLiveHotInfoListContract.Presenter(view, model) {
    override fun getLiveHotInfoList() {
        // The wrapper is not unpacked or null-checked here.
        LiveModel.getLiveHotInfoList(answer<LiveHotInfoWrapper>({ view?.showError(it) }) { view?.showLiveHotList(it) })
    }
}
