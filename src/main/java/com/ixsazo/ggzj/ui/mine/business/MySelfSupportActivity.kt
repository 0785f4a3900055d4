package com.ixsazo.ggzj.ui.mine.business

import android.content.Context
import android.content.Intent
import com.ixsazo.ggzj.ui.common.SimpleTitleActivity

/**
 * 我的自营
 */
class MySelfSupportActivity : SimpleTitleActivity("我的自营") {
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, MySelfSupportActivity::class.java))
        }
    }
}
