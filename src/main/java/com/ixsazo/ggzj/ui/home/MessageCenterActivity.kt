/*
 * Keeps two lists: IM conversations, reloaded from ConversationManagerKit in onResume, and server
 * messages, loaded by initData. Every change to the messages (reading one, deleting one or
 * clearing all) ends in initData, called directly or through reloadOnSuccess. The list is
 * therefore fetched again from the server rather than edited in place.
 */
package com.ixsazo.ggzj.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.mine.MessageInfo
import com.ixsazo.ggzj.databinding.LayoutTitleWhiteBinding
import com.ixsazo.ggzj.model.CommonModel
import com.ixsazo.ggzj.ui.common.GoodCustomerServiceActivity
import com.ixsazo.ggzj.utils.bind
import com.ixsazo.ggzj.view.RVEmptyView
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit

/**
 * 消息中心：the IM conversations (each opens its chat) above 我的消息列表. Tapping a message
 * reads it (the server marks it read) and offers to delete it; the title's right text clears them all.
 */
class MessageCenterActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, MessageCenterActivity::class.java))
        }
    }

    private val adapter = MyAdapter()

    /**
     * In conversation rows, an unread count above zero puts [未读] before the name, and the second
     * line shows the last message's text.
     */
    private val chats = object : BaseQuickAdapter<V2TIMConversation, BaseViewHolder>(android.R.layout.simple_list_item_2, null) {
        override fun convert(helper: BaseViewHolder, item: V2TIMConversation) {
            helper.setText(android.R.id.text1, if (item.unreadCount > 0) "[未读] ${item.showName}" else item.showName)
            helper.setText(android.R.id.text2, item.lastMessage.text)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_center)
    }

    override fun initUI() {
        // The right text 清空 asks for confirmation, then deletes all messages and fetches the list
        // again on success.
        LayoutTitleWhiteBinding.bind(findViewById(R.id.titleLayout)).bind("消息中心", "清空", onBackClick = {
            finish()
        }, rightClick = {
            PopupHelper.showConfirmDialog(this, "清空消息", "确定清空全部消息?", onConfirm = {
                CommonModel.deleteAllMessage(reloadOnSuccess())
            })
        })
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.emptyView = RVEmptyView(this).apply { setEmptyText("暂无消息") }
        adapter.setOnItemClickListener { _, _, position -> showDetail(adapter.getItem(position)) }
        findViewById<RecyclerView>(R.id.conversationList).apply { layoutManager = LinearLayoutManager(context); adapter = chats }
        chats.setOnItemClickListener { _, _, position ->
            val chat = chats.getItem(position)
            // Opens a one-to-one chat with the conversation's user id and shown name; the last
            // argument is passed as null.
            GoodCustomerServiceActivity.startActivity(this, ChatInfo().apply { type = V2TIMConversation.V2TIM_C2C; id = chat.userID; chatName = chat.showName }, null)
        }
    }

    override fun onResume() {
        // Runs on every resume, so unread counts and last messages refresh when the user comes
        // back from a chat; a load error keeps the old list.
        super.onResume()
        ConversationManagerKit.getInstance().loadConversation(object : IUIKitCallBack {
            @Suppress("UNCHECKED_CAST")
            override fun onSuccess(data: Any?) = chats.setNewData((data as List<V2TIMConversation>).toMutableList())
            override fun onError(module: String?, errCode: Int, errMsg: String?) {}
        })
    }

    /**
     * Fetches the detail first. Only on success does it fetch the list again, so the list shows
     * the message's new state, and open a dialog with the title and content, where 关闭 closes it
     * and 删除 deletes the message and then fetches the list again.
     */
    private fun showDetail(item: MessageInfo) {
        // A missing id is sent as an empty string for both the detail and the delete.
        val id = item.id ?: ""
        CommonModel.getMessageDetail(id, object : JsonCallback<ResponseData<Any>>(object : TypeToken<ResponseData<Any>>() {}) {
            override fun onSuccess(data: ResponseData<Any>) {
                if (isFinishing) return
                if (!data.isSuccess) return showError(data.errmsg)
                initData()
                PopupHelper.showConfirmDialog(this@MessageCenterActivity, item.title ?: "", item.content ?: "",
                    cancelText = "关闭", confirmText = "删除", onConfirm = { CommonModel.deleteMessage(id, reloadOnSuccess()) })
            }

            override fun onError(errcode: Int, errmsg: String?) {
                showError(errmsg)
            }
        })
    }

    /**
     * Builds a new callback on each call; on success it fetches the message list again, and on
     * failure it shows the error.
     */
    private fun reloadOnSuccess() = object : JsonCallback<ResponseData<Any>>(object : TypeToken<ResponseData<Any>>() {}) {
        override fun onSuccess(data: ResponseData<Any>) {
            if (isFinishing) return
            if (data.isSuccess) initData() else showError(data.errmsg)
        }

        override fun onError(errcode: Int, errmsg: String?) {
            showError(errmsg)
        }
    }

    override fun initData() {
        // Asks for page 1 with up to 100 messages; the whole list is replaced each time.
        CommonModel.getMessageList(1, 100, object : JsonCallback<ResponseData<PageInfo<MessageInfo>>>(
            object : TypeToken<ResponseData<PageInfo<MessageInfo>>>() {}) {
            override fun onSuccess(data: ResponseData<PageInfo<MessageInfo>>) {
                if (isFinishing) return
                if (data.isSuccess) adapter.setNewData(data.result?.list) else showError(data.errmsg)
            }

            override fun onError(errcode: Int, errmsg: String?) {
                showError(errmsg)
            }
        })
    }

    private class MyAdapter : BaseQuickAdapter<MessageInfo, BaseViewHolder>(android.R.layout.simple_list_item_2, null) {
        override fun convert(helper: BaseViewHolder, item: MessageInfo) {
            // Status "0" marks a message as unread; a null title shows just the marker, or nothing
            // when the message is read.
            helper.setText(android.R.id.text1, if (item.status == "0") "[未读] ${item.title ?: ""}" else item.title)
            helper.setText(android.R.id.text2, "${item.content ?: ""}  ${item.createTime ?: ""}")
        }
    }
}
