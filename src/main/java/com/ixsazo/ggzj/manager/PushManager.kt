package com.ixsazo.ggzj.manager

import android.os.Build
import com.ixsazo.commonlib.base.BaseApplication

/**
 * Starts and stops the phone maker's push service for the signed-in user: Huawei's on Huawei
 * phones, vivo's on vivo phones, Xiaomi's on the others (Build.MANUFACTURER).
 */
object PushManager {

    fun isHuaWei() = Build.MANUFACTURER.equals("HUAWEI", true)

    fun isVivo() = Build.MANUFACTURER.equals("vivo", true)

    private val app get() = BaseApplication.getApplication()

    /** At login: registers with the maker's push service, with the user's alias and topics. */
    fun initPushSdk() {
        when {
            isHuaWei() -> initHWPush()
            isVivo() -> VivoPushManager.initPush()
            else -> MiPushManager.getInstance().register(app)
        }
    }

    /** At start on Huawei phones: turns push on and fetches the token, uploaded once logged in. */
    fun initHWPush() {
        if (!isHuaWei()) return
        HWPushManager.initPush()
        HWPushManager.getToken()
    }

    /** The next user's token and topics are reported again; the alias and topics are dropped. */
    fun doForLogout() {
        when {
            isHuaWei() -> {
                HWPushManager.hasUploadTokenToServer = false
                HWPushManager.hasSubscribeTopic = false
            }
            isVivo() -> {
                VivoPushManager.unBindAlias()
                VivoPushManager.getAllTopic().forEach { VivoPushManager.delTopic(it) }
            }
            else -> MiPushManager.getInstance().clear(app)
        }
    }

    /** Subscribes the logged-in user's topics (UserManager's, from home/getTopicList). */
    fun subscribeTopic() {
        if (!UserManager.isLogin()) return
        when {
            isHuaWei() -> HWPushManager.subscribeTopic()
            isVivo() -> VivoPushManager.subscribeTopic()
            else -> MiPushManager.getInstance().subscribeTopic(app)
        }
    }

    fun uploadPushToken() {
        if (isHuaWei()) HWPushManager.uploadPushToken()
    }

    /** Back from the background while logged in: registers again and reports what is pending. */
    fun handleForSplashAdWrapper() {
        initPushSdk()
        uploadPushToken()
    }
}
