package com.ixsazo.ggzj.utils

import android.content.Context
import com.ixsazo.ggzj.ui.login.LoginActivity

/** 登录入口：未登录时打开登录页 */
object LoginHelper {
    fun toLogin(context: Context) {
        LoginActivity.startActivity(context)
    }
}
