/*
 * Loads the live gift list through LiveModel. getLiveGiftList takes no arguments, and the view may
 * be handed null instead of a list.
 */
package com.ixsazo.ggzj.contract.live

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.live.LiveGiftInfo
import com.ixsazo.ggzj.model.LiveModel

interface GetLiveGiftListContract {
    interface View : BaseView {
        fun showLiveGiftList(data: List<LiveGiftInfo>?)
    }

    abstract class Presenter(view: View, model: LiveModel) : BasePresenter<View, LiveModel>(view, model) {
        abstract fun getLiveGiftList()
    }
}
