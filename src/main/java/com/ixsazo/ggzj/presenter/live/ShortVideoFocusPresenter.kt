/*
 * Sends a focus request for the given pushId through LiveModel; the view gets showError with the
 * failure or showFocusSuccess once it succeeds.
 */
package com.ixsazo.ggzj.presenter.live

import com.ixsazo.ggzj.contract.live.ShortVideoFocusContract
import com.ixsazo.ggzj.model.LiveModel
import com.ixsazo.ggzj.presenter.answer

class ShortVideoFocusPresenter(view: ShortVideoFocusContract.View, model: LiveModel) : ShortVideoFocusContract.Presenter(view, model) {
    override fun shortVideoFocus(pushId: String) {
        LiveModel.shortVideoFocus(pushId, answer<Any>({ view?.showError(it) }) { view?.showFocusSuccess() })
    }
}
