/*
 * Runs a one-to-one chat through the Tencent IM SDK's V2TIMManager with the peer id from the
 * "chatId" extra. Each successful send calls load, which replaces the list with the conversation's
 * history and then marks it read. Any send or history error goes to showError. On first creation,
 * initData sends the goodMessage extra before loading; restored marks a recreated activity, so
 * that message is not sent a second time.
 */
package com.ixsazo.ggzj.ui.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.databinding.LayoutTitleWhiteBinding
import com.ixsazo.ggzj.utils.bind
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

/**
 * 客服聊天: the one-to-one IM chat it is handed (type, id, chatName). It lists the conversation's
 * messages, sends the typed text and the good message it was handed (goodMessage, optional), and
 * marks the conversation read.
 */
class GoodCustomerServiceActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context, chatInfo: ChatInfo, goodMessage: String?) {
            val intent = Intent(context, GoodCustomerServiceActivity::class.java)
            intent.putExtra("chatType", chatInfo.type)
            intent.putExtra("chatId", chatInfo.id)
            intent.putExtra("chatName", chatInfo.chatName)
            intent.putExtra("goodMessage", goodMessage)
            context.startActivity(intent)
        }
    }

    /**
     * Read from the intent on each use; a missing id becomes an empty string.
     */
    private val chatId get() = intent.getStringExtra("chatId") ?: ""

    /**
     * Assigned before super.onCreate runs, so it already holds the right value during that call.
     */
    private var restored = false

    /**
     * Two-line rows: the sender's nickname above the message text.
     */
    private val adapter = object : BaseQuickAdapter<V2TIMMessage, BaseViewHolder>(android.R.layout.simple_list_item_2, null) {
        override fun convert(helper: BaseViewHolder, item: V2TIMMessage) {
            helper.setText(android.R.id.text1, item.nickName)
            helper.setText(android.R.id.text2, item.text)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        restored = savedInstanceState != null
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_good_customer_service)
    }

    override fun initUI() {
        // The title shows the chatName extra, or nothing when the extra is absent.
        LayoutTitleWhiteBinding.bind(findViewById(R.id.titleLayout)).bind(intent.getStringExtra("chatName") ?: "")
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        val input = findViewById<EditText>(R.id.inputEdit)
        findViewById<android.view.View>(R.id.sendButton).setOnClickListener {
            // The field is cleared at once, before the send's answer arrives, and blank input
            // sends nothing.
            send(input.text.toString().trim())
            input.setText("")
        }
    }

    override fun initData() {
        // Skipped after recreation so the good message goes out only once; a missing extra becomes
        // empty and so is not sent.
        if (!restored) send(intent.getStringExtra("goodMessage") ?: "")
        // Loads at once, whether or not the good message was sent; a successful send triggers a
        // further load.
        load()
    }

    /** An empty text is not sent. */
    private fun send(text: String) {
        if (text.isEmpty()) return
        V2TIMManager.getInstance().sendC2CTextMessage(text, chatId, object : V2TIMValueCallback<V2TIMMessage> {
            // On success the whole history is fetched again, rather than the returned message
            // being appended.
            override fun onSuccess(message: V2TIMMessage) = load()
            override fun onError(code: Int, desc: String?) = showError(desc)
        })
    }

    /** Shows the conversation's messages and marks them read. */
    private fun load() {
        V2TIMManager.getInstance().getC2CHistoryMessageList(chatId, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(list: List<V2TIMMessage>) {
                // Replaces every row with the fetched list, in the order the SDK returns it.
                adapter.setNewData(list.toMutableList())
                // Read marking runs only after a successful fetch, and its outcome is ignored.
                V2TIMManager.getInstance().markC2CMessageAsRead(chatId, object : V2TIMCallback {
                    override fun onSuccess() {}
                    override fun onError(code: Int, desc: String?) {}
                })
            }

            override fun onError(code: Int, desc: String?) = showError(desc)
        })
    }
}
