/*
 * Loads the hot-info data through LiveModel. Unlike the list contracts, the view receives a single
 * nullable LiveHotInfoWrapper rather than a list.
 */
package com.ixsazo.ggzj.contract.live

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.live.LiveHotInfoWrapper
import com.ixsazo.ggzj.model.LiveModel

interface GetLiveHotInfoListContract {
    interface View : BaseView {
        fun showLiveHotList(data: LiveHotInfoWrapper?)
    }

    abstract class Presenter(view: View, model: LiveModel) : BasePresenter<View, LiveModel>(view, model) {
        abstract fun getLiveHotInfoList()
    }
}
