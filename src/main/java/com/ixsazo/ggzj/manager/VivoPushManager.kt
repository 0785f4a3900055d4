/*
 * Drives the vivo push client: initPush initializes it and turns push on, and when that reports
 * success the registration id is captured, the logged-in user's name is bound as alias and topics
 * are synchronized. Wanted topics are UserManager's stored comma-joined topics plus the user's
 * province, and subscribeTopic reconciles them against the client's current topic list by setting
 * wanted topics and deleting the rest. Every call fetches the client through
 * PushClient.getInstance with the application context, and most listeners ignore the reported
 * state.
 */
package com.ixsazo.ggzj.manager

import android.content.Context
import android.util.Log
import com.ixsazo.commonlib.base.BaseApplication
import com.vivo.push.IPushActionListener
import com.vivo.push.PushClient

object VivoPushManager {

    private const val TAG = "lxx"
    private var regId: String = ""
    /**
     * Becomes true only after turnOnPush's listener reports state 0, and false on any other state.
     */
    var isTurnOnPushSuccess = false

    fun initPush() {
        val pushClient = PushClient.getInstance(BaseApplication.getApplication() as Context)
        pushClient.initialize()
        turnOnPush()
    }

    fun turnOnPush() {
        PushClient.getInstance(BaseApplication.getApplication() as Context).turnOnPush(object :
            IPushActionListener {
            override fun onStateChanged(state: Int) {
                // State 0 is treated as success; only in that branch are the alias and topics
                // applied.
                if (state == 0) {
                    isTurnOnPushSuccess = true
                    regId = PushClient.getInstance(BaseApplication.getApplication() as Context).regId
                    setAliasAndTopic()
                    Log.e(TAG, "Vivo推送Regid = $regId")
                } else {
                    isTurnOnPushSuccess = false
                    Log.e(TAG, "Vivo推送打开失败!")
                }
            }
        })
    }

    fun setAliasAndTopic() {
        // Does nothing when logged out, so neither alias nor topics are set for anonymous
        // sessions.
        if (!UserManager.isLogin()) {
            return
        }
        PushClient.getInstance(BaseApplication.getApplication() as Context).bindAlias(
            UserManager.getUserName(),
            object : IPushActionListener {
                override fun onStateChanged(state: Int) {
                    if (state == 0) {
                        Log.e(TAG, "Vivo绑定别名成功，alias= ${getAlias()}")
                    }
                }
            })
        subscribeTopic()
    }

    fun subscribeTopic() {
        // An empty stored string gives a list with one empty entry: "" → [""], "a" → ["a"], "a,b"
        // → ["a", "b"].
        val userTopic = UserManager.getTopic()
        val inTopicList: MutableList<String> =
            if (userTopic.contains(",")) {
                userTopic.split(",").toMutableList()
            } else {
                mutableListOf(userTopic)
            }
        var province = UserManager.getProvince()
        // With no saved province a fixed default topic is used instead.
        if (province.isEmpty()) {
            province = "全国"
        }
        val allTopic = getAllTopic()
        // With no current subscriptions, every stored topic and the province are set.
        if (allTopic.isEmpty()) {
            inTopicList.forEach { topic ->
                setTopic(topic)
            }
            setTopic(province)
        } else {
            // A current topic is removed only if it is neither stored nor the province; e.g.
            // current [x, a], stored [a], province p → set a, set p, delete x.
            val unSubTopicList = mutableListOf<String>()
            allTopic.forEach { topic ->
                val isExist =
                    inTopicList.firstOrNull() {
                        it == topic
                    } != null
                if (!isExist && province != topic) {
                    unSubTopicList.add(topic)
                }
            }
            // Stored topics are set again even when already subscribed.
            inTopicList.forEach { topic ->
                setTopic(topic)
            }
            if (!allTopic.contains(province)) {
                setTopic(province)
            }
            unSubTopicList.forEach { delTopic(it) }
        }
    }

    fun delTopic(topic: String) {
        PushClient.getInstance(BaseApplication.getApplication() as Context)
            .delTopic(topic, object : IPushActionListener {
                override fun onStateChanged(state: Int) {
                }
            })
    }

    fun getAllTopic(): List<String> {
        // A null topic list from the client is treated as empty, which sends subscribeTopic down
        // its subscribe-all branch.
        return PushClient.getInstance(BaseApplication.getApplication() as Context).topics
            ?: emptyList()
    }

    fun setTopic(topic: String) {
        PushClient.getInstance(BaseApplication.getApplication() as Context)
            .setTopic(topic, object : IPushActionListener {
                override fun onStateChanged(state: Int) {
                }
            })
    }

    fun getAlias(): String {
        return PushClient.getInstance(BaseApplication.getApplication() as Context).alias
    }

    fun unBindAlias() {
        PushClient.getInstance(BaseApplication.getApplication() as Context)
            .unBindAlias(getAlias(), object : IPushActionListener {
                override fun onStateChanged(state: Int) {

                }
            })
    }

    fun turnOffPush() {
        PushClient.getInstance(BaseApplication.getApplication() as Context)
            .turnOffPush(object : IPushActionListener {
                override fun onStateChanged(state: Int) {

                }
            })
    }

    fun isSupport(): Boolean {
        return PushClient.getInstance(BaseApplication.getApplication() as Context).isSupport
    }


}
