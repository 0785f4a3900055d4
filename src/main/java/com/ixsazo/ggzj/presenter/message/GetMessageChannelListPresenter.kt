/*
 * Loads the message channel list through MessageModel. A null result becomes
 * MessageChannelWrapper(null), so showMessageChannel always receives a wrapper, and a failure goes
 * to showError.
 */
package com.ixsazo.ggzj.presenter.message

import com.ixsazo.ggzj.contract.message.GetMessageChannelListContract
import com.ixsazo.ggzj.model.MessageModel
import com.ixsazo.ggzj.presenter.answer
import com.ixsazo.ggzj.data.message.MessageChannelWrapper

class GetMessageChannelListPresenter(view: GetMessageChannelListContract.View, model: MessageModel) : GetMessageChannelListContract.Presenter(view, model) {
    override fun getMessageChannelList() {
        MessageModel.getMessageChannelList(answer<MessageChannelWrapper>({ view?.showError(it) }) { view?.showMessageChannel(it ?: MessageChannelWrapper(null)) })
    }
}
