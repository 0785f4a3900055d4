package com.ixsazo.ggzj.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object GgzjUtil {

    /**
     * 打开拨号界面，号码已填好
     */
    fun callPhone(context: Context, phone: String?) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phone ?: ""}"))
        context.startActivity(intent)
    }
}
