package com.ixsazo.ggzj.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.ggzj.databinding.LayoutTitleMainColorBinding
import com.ixsazo.ggzj.utils.bind

/**
 * 物流信息：所查订单的编号
 */
class LogisticsInfoActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context, orderSn: String) {
            context.startActivity(Intent(context, LogisticsInfoActivity::class.java).putExtra("orderSn", orderSn))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        LayoutTitleMainColorBinding.inflate(layoutInflater, root, true).bind("物流信息")
        root.addView(TextView(this).apply { text = "订单编号：${intent.getStringExtra("orderSn") ?: ""}" })
        setContentView(root)
    }

    override fun initUI() {
    }

    override fun initData() {
    }
}
