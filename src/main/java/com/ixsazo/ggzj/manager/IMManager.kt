package com.ixsazo.ggzj.manager

import android.content.Context
import com.ixsazo.ggzj.ui.common.GoodCustomerServiceActivity
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit

/**
 * Signs the user in to the IM service (Tencent IM) with the userSig the login gave, keeps the
 * profile there, and hands the unread total and its watchers to the conversation list (TUIKit).
 */
object IMManager {
    private val im get() = V2TIMManager.getInstance()

    fun isLogin() = im.loginUser.isNotEmpty()

    fun getLoginUser(): String = im.loginUser

    /** On success the profile saved in UserManager is sent along, as it may have been set before. */
    fun login(userId: String, userSig: String, callBack: IUIKitCallBack) {
        im.login(userId, userSig, object : V2TIMCallback {
            override fun onSuccess() {
                updateSelfInfo(UserManager.getUserAvatar(), UserManager.getNickName())
                callBack.onSuccess(null)
            }

            override fun onError(code: Int, desc: String?) = callBack.onError("IM", code, desc)
        })
    }

    /** Signs the stored user in again, with no one to tell. */
    fun loginQuiet() {
        if (UserManager.isLogin()) login(UserManager.getUserName(), UserManager.getUserSig(), object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {}
            override fun onError(module: String?, errCode: Int, errMsg: String?) {}
        })
    }

    fun logout(callBack: IUIKitCallBack) {
        im.logout(object : V2TIMCallback {
            override fun onSuccess() = callBack.onSuccess(null)
            override fun onError(code: Int, desc: String?) = callBack.onError("IM", code, desc)
        })
    }

    /**
     * Changes the IM profile of the signed-in user only: signed out of IM, login sends it; while
     * logging out, or while the IM session is still the previous user's, it is left alone.
     */
    fun updateSelfInfo(avatar: String, nickName: String) {
        if (!UserManager.isLogin() || getLoginUser() != UserManager.getUserName()) return
        im.setSelfInfo(V2TIMUserFullInfo().apply { faceUrl = avatar; setNickname(nickName) }, object : V2TIMCallback {
            override fun onSuccess() {}
            override fun onError(code: Int, desc: String?) {}
        })
    }

    /** Hands over the signed-in user's IM profile: avatar URL, nickname and user id. */
    fun getUsersInfo(callback: (String, String, String) -> Unit) {
        im.getUsersInfo(listOf(getLoginUser()), object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
            override fun onSuccess(list: List<V2TIMUserFullInfo>) = list[0].run { callback(faceUrl, nickName, userID) }
            override fun onError(code: Int, desc: String?) {}
        })
    }

    fun getUnreadTotal() = ConversationManagerKit.getInstance().unreadTotal

    fun addUnreadWatcher(watcher: ConversationManagerKit.MessageUnreadWatcher) =
        ConversationManagerKit.getInstance().addUnreadWatcher(watcher)

    fun removeUnreadWatcher(watcher: ConversationManagerKit.MessageUnreadWatcher) =
        ConversationManagerKit.getInstance().removeUnreadWatcher(watcher)

    /** Opens the chat with the platform's customer service account. */
    fun startOfficialCustomerService(context: Context, account: String) {
        val chatInfo = ChatInfo()
        chatInfo.type = V2TIMConversation.V2TIM_C2C
        chatInfo.id = account
        chatInfo.chatName = "官方客服"
        GoodCustomerServiceActivity.startActivity(context, chatInfo, null)
    }
}
