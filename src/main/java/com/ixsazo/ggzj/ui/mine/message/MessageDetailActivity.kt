/*
 * Shows one message's title, publisher, time and content, fetched by the id extra that
 * startActivity puts in the intent. onCreate sets the layout, initUI titles the header, and
 * initData asks MessageModel for the detail and fills the four TextViews when the reply comes
 * back.
 */
package com.ixsazo.ggzj.ui.mine.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.data.message.GgzjMessageInfo
import com.ixsazo.ggzj.databinding.LayoutTitleWhiteBinding
import com.ixsazo.ggzj.model.MessageModel
import com.ixsazo.ggzj.utils.bind

/**
 * 资讯详情：id 对应的信息的标题、发布人、时间和内容
 */
class MessageDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_detail)
    }

    override fun initUI() {
        LayoutTitleWhiteBinding.bind(findViewById(R.id.titleLayout)).bind("资讯详情")
    }

    override fun initData() {
        // A missing id extra becomes an empty string, which is still sent with the request.
        MessageModel.getMessageDetail(intent.getStringExtra("id") ?: "",
            object : JsonCallback<ResponseData<GgzjMessageInfo>>(object : TypeToken<ResponseData<GgzjMessageInfo>>() {}) {
                override fun onSuccess(data: ResponseData<GgzjMessageInfo>) {
                    // The reply can arrive after the user has left, so views are not touched once
                    // the activity is finishing.
                    if (isFinishing) return
                    val info = data.result
                    // A failed reply, or one without a result, shows the server's errmsg and
                    // leaves the fields empty.
                    if (!data.isSuccess || info == null) return showError(data.errmsg)
                    findViewById<TextView>(R.id.titleText).text = info.title
                    findViewById<TextView>(R.id.nicknameText).text = info.nickname
                    findViewById<TextView>(R.id.timeText).text = info.createTime
                    findViewById<TextView>(R.id.contentText).text = info.content
                }

                override fun onError(errcode: Int, errmsg: String?) {
                    showError(errmsg)
                }
            })
    }

    companion object {
        fun startActivity(context: Context, id: String) {
            context.startActivity(Intent(context, MessageDetailActivity::class.java).putExtra("id", id))
        }
    }
}
