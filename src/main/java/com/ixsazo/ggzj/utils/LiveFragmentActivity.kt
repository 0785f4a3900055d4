package com.ixsazo.ggzj.utils

import android.content.Context
import android.content.Intent
import com.ixsazo.ggzj.ui.common.SimpleTitleActivity

/**
 * 直播
 */
class LiveFragmentActivity : SimpleTitleActivity("直播") {
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, LiveFragmentActivity::class.java))
        }
    }
}
