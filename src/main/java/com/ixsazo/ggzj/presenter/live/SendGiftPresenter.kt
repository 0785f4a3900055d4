/*
 * Sends a gift to a live group through LiveModel, passing a failure to the view's showError or
 * otherwise calling showSendGiftSuccess.
 */
package com.ixsazo.ggzj.presenter.live

import com.ixsazo.ggzj.contract.live.SendGiftContract
import com.ixsazo.ggzj.model.LiveModel
import com.ixsazo.ggzj.presenter.answer

class SendGiftPresenter(view: SendGiftContract.View, model: LiveModel) : SendGiftContract.Presenter(view, model) {
    override fun sendGift(groupId: String, giftId: String) {
        LiveModel.sendGift(groupId, giftId, answer<Any>({ view?.showError(it) }) { view?.showSendGiftSuccess() })
    }
}
