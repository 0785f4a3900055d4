/*
 * Follows by pushId through LiveModel. On success the view gets a bare callback, and no follow
 * state is passed back.
 */
package com.ixsazo.ggzj.contract.live

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.LiveModel

interface ShortVideoFocusContract {
    interface View : BaseView {
        fun showFocusSuccess()
    }

    abstract class Presenter(view: View, model: LiveModel) : BasePresenter<View, LiveModel>(view, model) {
        abstract fun shortVideoFocus(pushId: String)
    }
}
