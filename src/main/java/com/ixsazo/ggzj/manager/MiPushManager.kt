package com.ixsazo.ggzj.manager

import android.content.Context
import android.util.Log

/**
 * 小米推送。The Xiaomi push service can't run here and nothing registers with it: it has no
 * aliases or topics, and content handed over from other push channels is only logged.
 */
class MiPushManager private constructor() {

    fun isRegister() = false

    fun getAllAlias(context: Context): List<String> = emptyList()

    fun getAllTopic(context: Context): List<String> = emptyList()

    fun handleContent(context: Context, content: String) {
        Log.i("MiPush", "push content: $content")
    }

    companion object {
        private val instance = MiPushManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
