/*
 * Sends one gift, by id, to a live group through LiveModel. showSendGiftSuccess carries no result
 * back to the view.
 */
package com.ixsazo.ggzj.contract.live

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.LiveModel

interface SendGiftContract {
    interface View : BaseView {
        fun showSendGiftSuccess()
    }

    abstract class Presenter(view: View, model: LiveModel) : BasePresenter<View, LiveModel>(view, model) {
        abstract fun sendGift(groupId: String, giftId: String)
    }
}
