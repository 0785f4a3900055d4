/*
 * Contract for leaving a live group as audience. The presenter takes the group id, and the view's
 * showAudienceExit carries no data back.
 */
package com.ixsazo.ggzj.contract.live

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.LiveModel

interface AudienceExitLiveContract {
    interface View : BaseView {
        fun showAudienceExit()
    }

    abstract class Presenter(view: View, model: LiveModel) : BasePresenter<View, LiveModel>(view, model) {
        abstract fun audienceExitLive(groupId: String)
    }
}
