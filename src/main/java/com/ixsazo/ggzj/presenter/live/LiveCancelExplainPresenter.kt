/*
 * Cancels the explaining of one good in a live group and tells the view which good it was.
 */
package com.ixsazo.ggzj.presenter.live

import com.ixsazo.ggzj.contract.live.LiveCancelExplainContract
import com.ixsazo.ggzj.model.LiveModel
import com.ixsazo.ggzj.presenter.answer

class LiveCancelExplainPresenter(view: LiveCancelExplainContract.View, model: LiveModel) : LiveCancelExplainContract.Presenter(view, model) {
    override fun cancelExplain(groupId: String, goodId: String) {
        // goodId is captured from the call, not read from the reply.
        LiveModel.cancelExplain(groupId, goodId, answer<Any>({ view?.showError(it) }) { view?.showCancelExplainSuccess(goodId) })
    }
}
