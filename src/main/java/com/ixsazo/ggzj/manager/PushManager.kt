package com.ixsazo.ggzj.manager

import android.os.Build

/**
 * Starts and stops the phone maker's push service for the signed-in user. Push is an outside
 * service that can't run here, so this only keeps what it was asked, in order.
 */
object PushManager {
    val asked = mutableListOf<String>()

    fun isHuaWei() = Build.MANUFACTURER.equals("HUAWEI", true)

    fun initPushSdk() {
        asked.add("initPushSdk")
    }

    fun initHWPush() {
        asked.add("initHWPush")
    }

    fun doForLogout() {
        asked.add("doForLogout")
    }

    fun subscribeTopic() {
        asked.add("subscribeTopic")
    }

    fun uploadPushToken() {
        asked.add("uploadPushToken")
    }

    fun handleForSplashAdWrapper() {
        asked.add("handleForSplashAdWrapper")
    }
}
