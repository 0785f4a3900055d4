/*
 * Tells the server an audience member is leaving the live group, then notifies the view.
 */
package com.ixsazo.ggzj.presenter.live

import com.ixsazo.ggzj.contract.live.AudienceExitLiveContract
import com.ixsazo.ggzj.model.LiveModel
import com.ixsazo.ggzj.presenter.answer

class AudienceExitLivePresenter(view: AudienceExitLiveContract.View, model: LiveModel) : AudienceExitLiveContract.Presenter(view, model) {
    override fun audienceExitLive(groupId: String) {
        // The result is typed Any and ignored; showAudienceExit takes no argument.
        LiveModel.audienceExitLive(groupId, answer<Any>({ view?.showError(it) }) { view?.showAudienceExit() })
    }
}
