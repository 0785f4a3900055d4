/*
 * Contract for entering a live group by id through LiveModel. showIntoLiveRoom only signals that
 * the call completed and carries no data.
 */
package com.ixsazo.ggzj.contract.live

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.LiveModel

interface IntoLiveRoomContract {
    interface View : BaseView {
        fun showIntoLiveRoom()
    }

    abstract class Presenter(view: View, model: LiveModel) : BasePresenter<View, LiveModel>(view, model) {
        abstract fun intoLiveRoom(groupId: String)
    }
}
