package com.ixsazo.ggzj.utils

import android.content.Context
import android.content.Intent
import com.ixsazo.ggzj.ui.shortvideo.LiveListActivity

/**
 * 直播：正在直播的直播间列表
 */
class LiveFragmentActivity : LiveListActivity() {
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, LiveFragmentActivity::class.java))
        }
    }
}
