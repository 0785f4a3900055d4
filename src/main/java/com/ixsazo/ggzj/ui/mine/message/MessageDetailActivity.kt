package com.ixsazo.ggzj.ui.mine.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.databinding.LayoutTitleWhiteBinding
import com.ixsazo.ggzj.utils.bind

/**
 * 资讯详情：shows the id it was opened with.
 */
class MessageDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_list)
    }

    override fun initUI() {
        LayoutTitleWhiteBinding.bind(findViewById(R.id.titleLayout)).bind("资讯详情")
        findViewById<TextView>(R.id.contentText).text = intent.getStringExtra("id") ?: ""
    }

    override fun initData() {
    }

    companion object {
        fun startActivity(context: Context, id: String) {
            context.startActivity(Intent(context, MessageDetailActivity::class.java).putExtra("id", id))
        }
    }
}
