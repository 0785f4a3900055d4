/*
 * Fetches the message channels through MessageModel. The view receives a non-null
 * MessageChannelWrapper, one wrapped object rather than a bare list.
 */
package com.ixsazo.ggzj.contract.message

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.MessageModel
import com.ixsazo.ggzj.data.message.MessageChannelWrapper

interface GetMessageChannelListContract {
    interface View : BaseView {
        fun showMessageChannel(wrapper: MessageChannelWrapper)
    }

    abstract class Presenter(view: View, model: MessageModel) : BasePresenter<View, MessageModel>(view, model) {
        abstract fun getMessageChannelList()
    }
}
