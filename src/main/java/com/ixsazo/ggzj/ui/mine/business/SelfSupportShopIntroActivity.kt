package com.ixsazo.ggzj.ui.mine.business

import android.content.Context
import android.content.Intent
import com.ixsazo.ggzj.ui.common.SimpleTitleActivity

/**
 * 自营店介绍
 */
class SelfSupportShopIntroActivity : SimpleTitleActivity("自营店介绍") {
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, SelfSupportShopIntroActivity::class.java))
        }
    }
}
