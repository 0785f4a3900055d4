package com.ixsazo.ggzj.ui.mine.distribution

import android.content.Context
import android.content.Intent
import com.ixsazo.ggzj.ui.common.SimpleTitleActivity

/**
 * 会员中心
 */
class MemberCenterActivity : SimpleTitleActivity("会员中心") {
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, MemberCenterActivity::class.java))
        }
    }
}
