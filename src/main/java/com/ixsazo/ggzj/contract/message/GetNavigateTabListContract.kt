/*
 * Fetches the navigation tabs through MessageModel. Unlike in the type-list contract, the
 * MutableList of MessageTabInfo handed to the view may be null.
 */
package com.ixsazo.ggzj.contract.message

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.MessageModel
import com.ixsazo.ggzj.data.message.MessageTabInfo

interface GetNavigateTabListContract {
    interface View : BaseView {
        fun showMessageTabList(list: MutableList<MessageTabInfo>?)
    }

    abstract class Presenter(view: View, model: MessageModel) : BasePresenter<View, MessageModel>(view, model) {
        abstract fun getNavigateTabList()
    }
}
