package com.ixsazo.ggzj.manager

import android.content.Context
import android.util.Log
import com.ixsazo.commonlib.base.BaseApplication
import com.xiaomi.mipush.sdk.MiPushClient

/**
 * 小米推送: registers this device with Xiaomi push, binds the signed-in user's name as its only
 * alias and keeps its topics to the user's (UserManager's topics and the province, "全国" without
 * one). Content handed over from other push channels is only logged.
 */
class MiPushManager private constructor() {

    fun register(context: Context) {
        MiPushClient.registerPush(context)
        if (!UserManager.isLogin()) return
        getAllAlias(context).filter { it != UserManager.getUserName() }.forEach { MiPushClient.unsetAlias(context, it, null) }
        MiPushClient.setAlias(context, UserManager.getUserName(), null)
        subscribeTopic(context)
    }

    fun isRegister() = MiPushClient.getRegId(BaseApplication.getApplication()) != null

    fun getAllAlias(context: Context): List<String> = MiPushClient.getAllAlias(context)

    fun getAllTopic(context: Context): List<String> = MiPushClient.getAllTopic(context)

    /** Subscribes the user's topics and unsubscribes the others, e.g. [a, old] with "a,b" in 北京 gives [a, b, 北京]. */
    fun subscribeTopic(context: Context) {
        val topics = UserManager.getTopic().split(",").filter { it.isNotEmpty() } + UserManager.getProvince().ifEmpty { "全国" }
        getAllTopic(context).filter { it !in topics }.forEach { MiPushClient.unsubscribe(context, it, null) }
        topics.forEach { MiPushClient.subscribe(context, it, null) }
    }

    /** Drops the alias and topics, so the device gets nothing for the user who logged out. */
    fun clear(context: Context) {
        getAllAlias(context).forEach { MiPushClient.unsetAlias(context, it, null) }
        getAllTopic(context).forEach { MiPushClient.unsubscribe(context, it, null) }
    }

    fun handleContent(context: Context, content: String) {
        Log.i("MiPush", "push content: $content")
    }

    companion object {
        private val instance = MiPushManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
