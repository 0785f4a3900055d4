/*
 * Fetches the message types through MessageModel. The view is given a non-null MutableList of
 * MessageTypeInfo, which it can change in place.
 */
package com.ixsazo.ggzj.contract.message

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.MessageModel
import com.ixsazo.ggzj.data.message.MessageTypeInfo

interface GetMessageTypeListContract {
    interface View : BaseView {
        fun showMessageTypeList(list: MutableList<MessageTypeInfo>)
    }

    abstract class Presenter(view: View, model: MessageModel) : BasePresenter<View, MessageModel>(view, model) {
        abstract fun getMessageTypeList()
    }
}
