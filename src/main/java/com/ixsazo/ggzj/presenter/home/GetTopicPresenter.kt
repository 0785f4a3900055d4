/*
 * Fetches a list of topic strings and shows them; errors go to showError as text.
 */
package com.ixsazo.ggzj.presenter.home

import com.ixsazo.ggzj.contract.home.GetTopicContract
import com.ixsazo.ggzj.model.HomeModel
import com.ixsazo.ggzj.presenter.answer

class GetTopicPresenter(view: GetTopicContract.View, model: HomeModel) : GetTopicContract.Presenter(view, model) {
    override fun getTopic() {
        // A null list is passed on.
        HomeModel.getTopic(answer<List<String>>({ view?.showError(it) }) { view?.showTopic(it) })
    }
}
