/*
 * Loads the message navigation tabs through MessageModel. Unlike the sibling list presenters, it
 * passes the result to showMessageTabList with no null fallback, and a failure goes to showError.
 */
package com.ixsazo.ggzj.presenter.message

import com.ixsazo.ggzj.contract.message.GetNavigateTabListContract
import com.ixsazo.ggzj.model.MessageModel
import com.ixsazo.ggzj.presenter.answer
import com.ixsazo.ggzj.data.message.MessageTabInfo

class GetNavigateTabListPresenter(view: GetNavigateTabListContract.View, model: MessageModel) : GetNavigateTabListContract.Presenter(view, model) {
    override fun getNavigateTabList() {
        MessageModel.getNavigateTabList(answer<MutableList<MessageTabInfo>>({ view?.showError(it) }) { view?.showMessageTabList(it) })
    }
}
