package com.ixsazo.ggzj.ui.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.ggzj.databinding.ActivityCommonInfoBinding
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

/** 客服聊天 with the chat it is handed (type, id, chatName); goodMessage is an optional message about a good. */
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

    private lateinit var binding: ActivityCommonInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommonInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        binding.titleLayout.tvTitle.text = intent.getStringExtra("chatName") ?: ""
        binding.titleLayout.tvBack.setOnClickListener { finish() }
        binding.contentText.text = "聊天对象：${intent.getStringExtra("chatId") ?: ""}\n${intent.getStringExtra("goodMessage") ?: ""}"
    }

    override fun initData() {
    }
}
