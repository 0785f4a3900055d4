/*
 * Starts explaining a good in a live group by group id and good id. It mirrors the cancel contract
 * and returns a String on success.
 */
package com.ixsazo.ggzj.contract.live

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.LiveModel

interface LiveExplainContract {
    interface View : BaseView {
        fun showExplainSuccess(data: String)
    }

    abstract class Presenter(view: View, model: LiveModel) : BasePresenter<View, LiveModel>(view, model) {
        abstract fun explain(groupId: String, goodId: String)
    }
}
