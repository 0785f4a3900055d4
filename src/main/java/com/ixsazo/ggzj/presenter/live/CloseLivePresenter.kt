/*
 * Closes the live session for a group id and notifies the view when the server accepts it.
 */
package com.ixsazo.ggzj.presenter.live

import com.ixsazo.ggzj.contract.live.CloseLiveContract
import com.ixsazo.ggzj.model.LiveModel
import com.ixsazo.ggzj.presenter.answer

class CloseLivePresenter(view: CloseLiveContract.View, model: LiveModel) : CloseLiveContract.Presenter(view, model) {
    override fun closeLive(groupId: String) {
        // The reply body is ignored.
        LiveModel.closeLive(groupId, answer<Any>({ view?.showError(it) }) { view?.showCloseLive() })
    }
}
