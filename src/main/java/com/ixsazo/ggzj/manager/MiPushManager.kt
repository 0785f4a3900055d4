package com.ixsazo.ggzj.manager

import android.content.Context

/**
 * 小米推送。The Xiaomi push service can't run here, so the app never registers with it: no alias
 * or topic is set.
 */
class MiPushManager private constructor() {
    private val alias = mutableListOf<String>()
    private val topics = mutableListOf<String>()

    fun isRegister() = false

    fun getAllAlias(context: Context): List<String> = alias

    fun getAllTopic(context: Context): List<String> = topics

    companion object {
        private val instance = MiPushManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
