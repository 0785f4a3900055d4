package com.ixsazo.ggzj.ui.shortvideo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.databinding.LayoutTitleWhiteBinding
import com.ixsazo.ggzj.utils.bind

/**
 * 直播列表：the title alone until the live area comes in.
 */
class LiveListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_list)
    }

    override fun initUI() {
        LayoutTitleWhiteBinding.bind(findViewById(R.id.titleLayout)).bind("直播")
    }

    override fun initData() {
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, LiveListActivity::class.java))
        }
    }
}
