/*
 * Registers entry into a live group with the server, then notifies the view.
 */
package com.ixsazo.ggzj.presenter.live

import com.ixsazo.ggzj.contract.live.IntoLiveRoomContract
import com.ixsazo.ggzj.model.LiveModel
import com.ixsazo.ggzj.presenter.answer

class IntoLiveRoomPresenter(view: IntoLiveRoomContract.View, model: LiveModel) : IntoLiveRoomContract.Presenter(view, model) {
    override fun intoLiveRoom(groupId: String) {
        // The reply is ignored beyond success.
        LiveModel.intoLiveRoom(groupId, answer<Any>({ view?.showError(it) }) { view?.showIntoLiveRoom() })
    }
}
