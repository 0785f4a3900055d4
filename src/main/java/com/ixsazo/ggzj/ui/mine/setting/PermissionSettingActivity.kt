package com.ixsazo.ggzj.ui.mine.setting

import android.content.Context
import android.content.Intent
import com.ixsazo.ggzj.ui.common.SimpleTitleActivity

/**
 * 权限设置
 */
class PermissionSettingActivity : SimpleTitleActivity("权限设置") {
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, PermissionSettingActivity::class.java))
        }
    }
}
