/*
 * Shows a fixed explanatory paragraph under the title passed to SimpleTitleActivity. initUI calls
 * super first, then appends one TextView to the inherited content container; no request is made.
 */
package com.ixsazo.ggzj.ui.mine.business

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.ixsazo.ggzj.ui.common.SimpleTitleActivity

/**
 * 自营店介绍：没有接口提供介绍内容，只说明怎样加入自营
 */
class SelfSupportShopIntroActivity : SimpleTitleActivity("自营店介绍") {
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, SelfSupportShopIntroActivity::class.java))
        }
    }

    override fun initUI() {
        super.initUI()
        content.addView(TextView(this).apply { text = "成为优质商家后，可在“我的自营”为商品设置成本价、售价和会员价，提交审核通过后由平台自营销售。" })
    }
}
