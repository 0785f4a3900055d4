/*
 * Loads the message type list through MessageModel and hands it to showMessageTypeList, turning a
 * null result into an empty mutable list; failures go to showError.
 */
package com.ixsazo.ggzj.presenter.message

import com.ixsazo.ggzj.contract.message.GetMessageTypeListContract
import com.ixsazo.ggzj.model.MessageModel
import com.ixsazo.ggzj.presenter.answer
import com.ixsazo.ggzj.data.message.MessageTypeInfo

class GetMessageTypeListPresenter(view: GetMessageTypeListContract.View, model: MessageModel) : GetMessageTypeListContract.Presenter(view, model) {
    override fun getMessageTypeList() {
        MessageModel.getMessageTypeList(answer<MutableList<MessageTypeInfo>>({ view?.showError(it) }) { view?.showMessageTypeList(it ?: mutableListOf()) })
    }
}
