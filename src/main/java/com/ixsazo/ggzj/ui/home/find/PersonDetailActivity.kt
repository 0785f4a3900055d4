package com.ixsazo.ggzj.ui.home.find

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.databinding.LayoutTitleWhiteBinding
import com.ixsazo.ggzj.utils.bind

/**
 * 个人主页：shows the userId it was opened with.
 */
class PersonDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_list)
    }

    override fun initUI() {
        LayoutTitleWhiteBinding.bind(findViewById(R.id.titleLayout)).bind("个人主页")
        findViewById<TextView>(R.id.contentText).text = intent.getStringExtra("userId") ?: ""
    }

    override fun initData() {
    }

    companion object {
        fun startActivity(context: Context, userId: String) {
            context.startActivity(Intent(context, PersonDetailActivity::class.java).putExtra("userId", userId))
        }
    }
}
