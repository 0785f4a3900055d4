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
 * 个人信息主页：userName 的发布，position 为选中的信息频道
 */
class PersonalMessageActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context, userName: String, position: Int = 0) {
            context.startActivity(Intent(context, PersonalMessageActivity::class.java)
                .putExtra("userName", userName).putExtra("position", position))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_list)
    }

    override fun initUI() {
        LayoutTitleWhiteBinding.bind(findViewById(R.id.titleLayout)).bind("我的发布")
        findViewById<TextView>(R.id.contentText).text = intent.getStringExtra("userName")
    }

    override fun initData() {
    }
}
