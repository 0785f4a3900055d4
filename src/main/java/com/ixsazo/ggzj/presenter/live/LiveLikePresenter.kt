/*
 * Sends a like count for a live group through LiveModel, then calls the view's showError with the
 * failure or showLiveLikeSuccess.
 */
package com.ixsazo.ggzj.presenter.live

import com.ixsazo.ggzj.contract.live.LiveLikeContract
import com.ixsazo.ggzj.model.LiveModel
import com.ixsazo.ggzj.presenter.answer

class LiveLikePresenter(view: LiveLikeContract.View, model: LiveModel) : LiveLikeContract.Presenter(view, model) {
    override fun liveLike(groupId: String, num: Int) {
        LiveModel.liveLike(groupId, num, answer<Any>({ view?.showError(it) }) { view?.showLiveLikeSuccess() })
    }
}
