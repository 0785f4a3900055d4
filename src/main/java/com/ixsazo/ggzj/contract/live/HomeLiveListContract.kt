/*
 * Loads the home live list. Its item type, HomeLiveInfo, is imported from the presenter package
 * rather than the data package, and the list may arrive as null.
 */
package com.ixsazo.ggzj.contract.live

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.LiveModel
import com.ixsazo.ggzj.presenter.live.HomeLiveInfo

interface HomeLiveListContract {
    interface View : BaseView {
        fun showHomeLiveList(list: List<HomeLiveInfo>?)
    }

    abstract class Presenter(view: View, model: LiveModel) : BasePresenter<View, LiveModel>(view, model) {
        abstract fun getHomeLiveList()
    }
}
