package com.ixsazo.ggzj.ui.mine.distribution

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.databinding.LayoutTitleWhiteBinding
import com.ixsazo.ggzj.utils.bind

/**
 * 合伙人
 */
class PartnerDetailActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, PartnerDetailActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_list)
    }

    override fun initUI() {
        LayoutTitleWhiteBinding.bind(findViewById(R.id.titleLayout)).bind("合伙人")
    }

    override fun initData() {
    }
}
