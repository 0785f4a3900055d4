package com.ixsazo.ggzj.ui.mine.business

import android.content.Context
import android.content.Intent
import com.ixsazo.ggzj.ui.common.SimpleTitleActivity

/**
 * 优质商家
 */
class QualityBusinessActivity : SimpleTitleActivity("优质商家") {
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, QualityBusinessActivity::class.java))
        }
    }
}
