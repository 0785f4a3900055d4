/*
 * Marks one good as being explained in a live group and reports success to the view.
 */
package com.ixsazo.ggzj.presenter.live

import com.ixsazo.ggzj.contract.live.LiveExplainContract
import com.ixsazo.ggzj.model.LiveModel
import com.ixsazo.ggzj.presenter.answer

class LiveExplainPresenter(view: LiveExplainContract.View, model: LiveModel) : LiveExplainContract.Presenter(view, model) {
    override fun explain(groupId: String, goodId: String) {
        // The view gets the goodId passed in, since nothing in the reply is read here.
        LiveModel.explain(groupId, goodId, answer<Any>({ view?.showError(it) }) { view?.showExplainSuccess(goodId) })
    }
}
