/*
 * A bottom popup that loads the message types into a spinner and preselects the one whose id
 * equals typeId. It then publishes the typed title and content under the selected type. The type
 * list arrives asynchronously and is kept in types, so the confirm button can map the spinner
 * position back to an id. A successful publish posts ChannelRefreshEvent, which makes every
 * registered MessageFragment reload, and then closes the popup.
 */
package com.ixsazo.ggzj.ui.mine.message

import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.data.event.ChannelRefreshEvent
import com.ixsazo.ggzj.data.message.MessageTypeInfo
import com.ixsazo.ggzj.model.MessageModel
import com.lxj.xpopup.core.BottomPopupView
import org.greenrobot.eventbus.EventBus

/**
 * 发布信息弹窗：选信息类型（先选中 typeId 的），填标题和内容后发布；发布成功后信息频道刷新
 */
class PublishMessagePopup(context: Context, private val typeId: String = "") : BottomPopupView(context) {

    /**
     * Indexed the same way as the spinner's entries, which are built from it.
     */
    private var types: List<MessageTypeInfo> = emptyList()

    override fun getImplLayoutId(): Int = R.layout.popup_publish_message

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.closeImage).setOnClickListener { dismiss() }
        val typeSpinner = findViewById<Spinner>(R.id.typeSpinner)
        MessageModel.getMessageTypeList(object : JsonCallback<ResponseData<MutableList<MessageTypeInfo>>>(
            object : TypeToken<ResponseData<MutableList<MessageTypeInfo>>>() {}) {
            override fun onSuccess(data: ResponseData<MutableList<MessageTypeInfo>>) {
                if (!data.isSuccess) return ToastUtils.showShort(data.errmsg)
                types = data.result ?: emptyList()
                typeSpinner.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, types.map { it.name ?: "" })
                // indexOfFirst gives -1 when no type matches, for example with the default empty
                // typeId, so the first type is selected instead.
                typeSpinner.setSelection(types.indexOfFirst { it.id == typeId }.coerceAtLeast(0))
            }

            override fun onError(errcode: Int, errmsg: String?) {
                ToastUtils.showShort(errmsg)
            }
        })
        findViewById<View>(R.id.confirmButton).setOnClickListener {
            val title = findViewById<EditText>(R.id.titleEdit).text.toString()
            val content = findViewById<EditText>(R.id.contentEdit).text.toString()
            // An empty title or content stops here with a toast; text made only of spaces still
            // passes.
            if (title.isEmpty()) return@setOnClickListener ToastUtils.showShort("请输入标题")
            if (content.isEmpty()) return@setOnClickListener ToastUtils.showShort("请输入内容")
            // If the type list has not arrived yet, the spinner has no selection and getOrNull
            // yields null, so an empty typeId is sent.
            val typeId = types.getOrNull(typeSpinner.selectedItemPosition)?.id ?: ""
            MessageModel.publishMessage(typeId, title, content, object : JsonCallback<ResponseData<Any>>(
                object : TypeToken<ResponseData<Any>>() {}) {
                override fun onSuccess(data: ResponseData<Any>) {
                    if (!data.isSuccess) return ToastUtils.showShort(data.errmsg)
                    ToastUtils.showShort("发布成功")
                    EventBus.getDefault().post(ChannelRefreshEvent())
                    dismiss()
                }

                override fun onError(errcode: Int, errmsg: String?) {
                    ToastUtils.showShort(errmsg)
                }
            })
        }
    }
}
