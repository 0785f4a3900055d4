package com.ixsazo.ggzj.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.databinding.LayoutTitleWhiteBinding
import com.ixsazo.ggzj.utils.bind

/**
 * 限时抢购
 */
class LimitPurchaseActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, LimitPurchaseActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_list)
    }

    override fun initUI() {
        LayoutTitleWhiteBinding.bind(findViewById(R.id.titleLayout)).bind("限时抢购")
    }

    override fun initData() {
    }
}
