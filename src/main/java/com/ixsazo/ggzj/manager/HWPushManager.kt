/*
 * Keeps the Huawei push state of the app: it turns on auto-init, fetches the HMS token on a worker
 * thread and stores it in pushToken, whose setter at once tries to send it to the server. Token
 * upload and topic subscription both require a logged-in user and set a flag only when the server
 * reports success. Topics can also be subscribed or unsubscribed directly through HmsMessaging,
 * and the push switch can be turned on and off. A helper logs deep-link intent URIs for three
 * screens.
 */
package com.ixsazo.ggzj.manager

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.google.gson.reflect.TypeToken
import com.huawei.agconnect.config.AGConnectServicesConfig
import com.huawei.hmf.tasks.OnCompleteListener
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException
import com.huawei.hms.push.HmsMessaging
import com.ixsazo.commonlib.base.BaseApplication
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.model.CommonModel

/**
 * A singleton, so the token and the flags are shared by every caller in the process.
 */
object HWPushManager {

    private const val TAG = "HWPush"

    //token是否上报服务端
    var hasUploadTokenToServer = false

    //token 登录成功并且获取了token后才上传
    var pushToken = ""
        set(value) {
            // The field is written before the upload call so that uploadPushToken reads the new
            // token rather than the old one.
            field = value
            // Every assignment tries an upload, including the one from the getToken worker thread,
            // so the upload also starts on that thread.
            uploadPushToken()
        }

    fun initPush() {
        HmsMessaging.getInstance(BaseApplication.getApplication()).setAutoInitEnabled(true)
    }


    //上传token给服务器
    fun uploadPushToken() {
        // Skips the upload if it already succeeded, the token is empty, or no user is logged in; a
        // later call, such as one made after login, can still send it.
        if (hasUploadTokenToServer || TextUtils.isEmpty(pushToken) || !UserManager.isLogin()) {
            return
        }
        CommonModel.uploadPushToken(pushToken,
            object : JsonCallback<ResponseData<Any>>(object :
                TypeToken<ResponseData<Any>>() {}) {
                override fun onSuccess(info: ResponseData<Any>) {
                    // Only a server success sets the flag; a failed response or an error leaves it
                    // false, so the next call tries again.
                    if (info.isSuccess) {
                        hasUploadTokenToServer = true
                        Log.e(TAG, "上报华为推送token成功")
                    }
                }

                override fun onError(errcode: Int, errmsg: String?) {

                }
            })
    }

    //判断是否已订阅了话题
    var hasSubscribeTopic = false

    //订阅话题
    fun subscribeTopic() {
        if (!UserManager.isLogin()) {
            return
        }
        // The topic string is comma-separated: for "a,b" with province "X" the list becomes [a, b,
        // X]; a value with no comma is added as a single topic.
        val pushTopics = UserManager.getTopic()
        val topics: MutableList<String>
        if (pushTopics.contains(",")) {
            topics = pushTopics.split(",").toMutableList()
        } else {
            topics = mutableListOf<String>()
            topics.add(pushTopics)
        }
        var province = UserManager.getProvince()
        // An empty province falls back to a fixed default topic, so a province topic is always
        // added.
        if (province.isEmpty()) {
            province = "全国"
        }
        topics.add(province)
        CommonModel.subscribePushTopics(
            topics,
            object : JsonCallback<ResponseData<Any>>(object :
                TypeToken<ResponseData<Any>>() {}) {
                override fun onSuccess(info: ResponseData<Any>) {
                    if (info.isSuccess) {
                        hasSubscribeTopic = true
                        Log.e("devlog", "华为推送订阅话题成功!")
                    }
                }

                override fun onError(errcode: Int, errmsg: String?) {

                }
            })
    }

    /**
     * 订阅话题。
     *
     * @param topic 要订阅的主题。
     */
    fun subscribe(context: Context, topic: String) {
        try {
            // subscribe returns a task right away; the result arrives later in the listener, and
            // the catch only covers failures thrown while starting the task.
            val task = HmsMessaging.getInstance(context).subscribe(topic)
            task.addOnCompleteListener(OnCompleteListener { task ->
                if (task.isSuccessful) {
                    Log.i(TAG, "华为 " + "subscribe topic successfully")
                } else {
                    Log.e(
                        TAG,
                        "华为 " + "subscribe topic failed, the return value is " + task.exception.message
                    )
                }
            })
        } catch (e: Exception) {
            Log.e(TAG, "华为 subscribe failed, catch exception : $e")
        }
    }

    /**
     * 退订话题：订阅了不需要再收到的主题，调用如下函数。
     *
     * @param topic 要退订的主题。
     */
    fun unsubscribe(context: Context, topic: String) {
        try {
            // Same flow as subscribe, but the task removes the topic instead.
            val task = HmsMessaging.getInstance(context).unsubscribe(topic)
            task.addOnCompleteListener(OnCompleteListener { task ->
                if (task.isSuccessful) {
                    Log.i(TAG, "华为 " + "unsubscribe topic successfully")
                } else {
                    Log.e(
                        TAG,
                        "华为 " + "unsubscribe topic failed, the return value is " + task.exception.message
                    )
                }
            })
        } catch (e: Exception) {
            Log.e(TAG, "华为 subscribe failed, catch exception : $e")
        }
    }

    /**
     * 获取token，在子线程中执行。
     */
    fun getToken() {
        // The token is fetched on a new thread because HmsInstanceId.getToken blocks and must not
        // run on the main thread.
        object : Thread() {
            override fun run() {
                try {
                    // read app id from AGConnect config
                    val appId = AGConnectServicesConfig.fromContext(BaseApplication.getApplication())
                        .getString("client/app_id")
                    // The app id read from the AGConnect config and the "HCM" scope together
                    // select the token to return.
                    val token =
                        HmsInstanceId.getInstance(BaseApplication.getApplication())
                            .getToken(appId, "HCM")
                    if (!TextUtils.isEmpty(token)) {
                        Log.e(TAG, "华为推送token=$token")
                    }
                    // Assigns even an empty token; the setter's empty check then stops the upload.
                    pushToken = token
                } catch (e: ApiException) {
                    Log.e(TAG, "华为推送 get token failed, $e")
                }
            }
        }.start()
    }

    /**
     * Delete token in a background thread.
     */
    private fun deleteToken() {
        // Uses the same app id lookup and scope as getToken, on its own thread for the same
        // reason.
        object : Thread() {
            override fun run() {
                try {
                    val appId = AGConnectServicesConfig.fromContext(BaseApplication.getApplication())
                        .getString("client/app_id")
                    HmsInstanceId.getInstance(BaseApplication.getApplication()).deleteToken(appId, "HCM")
                    Log.i(TAG, "token deleted successfully")
                } catch (e: ApiException) {
                    Log.e(TAG, "delete token failed, $e")
                }
            }
        }.start()
    }

    /**
     * 打开推送开关。
     */
    fun turnOnPush() {
        // Enables push messages to be shown on the device through HmsMessaging; turnOffPush
        // reverses it.
        HmsMessaging.getInstance(BaseApplication.getApplication()).turnOnPush()
    }

    /**
     * 关闭推送开关。
     */
    fun turnOffPush() {
        HmsMessaging.getInstance(BaseApplication.getApplication()).turnOffPush()
    }

    /**
     * Builds view intents for the message detail, message centre and live list screens, with
     * optional extras and FLAG_ACTIVITY_CLEAR_TOP, and logs each as a string.
     */
    fun printPushIntent() {
        val messageDetailIntent = Intent(Intent.ACTION_VIEW)
        messageDetailIntent.data = Uri.parse("push://com.ggzj.app/messageDetail?")
        messageDetailIntent.putExtra("id", "idValue")
        messageDetailIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // URI_INTENT_SCHEME turns the whole intent, with its data, extras and flags, into one
        // intent: URI string that Intent.parseUri can turn back into the same intent.
        val messageDetailIntentUri = messageDetailIntent.toUri(Intent.URI_INTENT_SCHEME)
        Log.e("devlog", "messageDetailIntentUri = $messageDetailIntentUri")
        val messageCenterIntent = Intent(Intent.ACTION_VIEW)
        messageCenterIntent.data = Uri.parse("push://com.ggzj.app/messageCenter?")
        messageCenterIntent.putExtra("index", 1)
        messageCenterIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val messageCenterIntentUri = messageCenterIntent.toUri(Intent.URI_INTENT_SCHEME)
        Log.e("devlog", "messageCenterIntentUri = $messageCenterIntentUri")
        val liveListIntent = Intent(Intent.ACTION_VIEW)
        liveListIntent.data = Uri.parse("push://com.ggzj.app/liveList?")
        liveListIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val liveListUri = liveListIntent.toUri(Intent.URI_INTENT_SCHEME)
        Log.e("devlog", "liveListUri = $liveListUri")
    }


}
