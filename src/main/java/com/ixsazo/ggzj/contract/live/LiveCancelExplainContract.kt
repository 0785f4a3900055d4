/*
 * Stops explaining one good in a live group, keyed by group id and good id. On success the view is
 * handed a String result.
 */
package com.ixsazo.ggzj.contract.live

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.LiveModel

interface LiveCancelExplainContract {
    interface View : BaseView {
        fun showCancelExplainSuccess(data: String)
    }

    abstract class Presenter(view: View, model: LiveModel) : BasePresenter<View, LiveModel>(view, model) {
        abstract fun cancelExplain(groupId: String, goodId: String)
    }
}
