/*
 * Binds each chat entity into a single TextView, choosing the text and colour from its type.
 */
package com.ixsazo.ggzj.ui.live

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.ui.live.xiaozhibo.common.msg.TCChatEntity

/**
 * 直播间聊天列表：文本“昵称：内容”，通知“昵称 进入直播间”，公告单独一色
 */
class LiveMsgListAdapter(data: MutableList<TCChatEntity>?) :
    BaseQuickAdapter<TCChatEntity, BaseViewHolder>(R.layout.item_live_text, data) {

    override fun convert(helper: BaseViewHolder, item: TCChatEntity) {
        val textView = helper.getView<TextView>(R.id.textView)
        // Type 1 shows the content followed by the entry phrase in yellow. Type 4 shows the
        // content alone in light blue. Any other type, for example 0, shows the sender name, a
        // full-width colon and the content in white.
        when (item.type) {
            1 -> {
                textView.text = "${item.content} 进入直播间"
                textView.setTextColor(Color.parseColor("#FECC2F"))
            }
            4 -> {
                textView.text = item.content
                textView.setTextColor(Color.parseColor("#7FE0FF"))
            }
            else -> {
                textView.text = "${item.senderName}：${item.content}"
                textView.setTextColor(Color.WHITE)
            }
        }
    }
}
