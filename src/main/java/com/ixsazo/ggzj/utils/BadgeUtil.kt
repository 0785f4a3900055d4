package com.ixsazo.ggzj.utils

import android.content.Context
import android.net.Uri
import android.os.Bundle

object BadgeUtil {

    /**
     * 设置华为桌面角标数字，非华为桌面时调用失败，忽略
     */
    fun setHuaweiBadge(count: Int, context: Context) {
        try {
            val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?.component?.className ?: return
            val extra = Bundle()
            extra.putString("package", context.packageName)
            extra.putString("class", launcher)
            extra.putInt("badgenumber", count)
            context.contentResolver.call(
                Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                "change_badge", null, extra
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
