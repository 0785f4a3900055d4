package com.ixsazo.ggzj.manager

import android.content.Context
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit

/**
 * Signs the user in to the IM service. IM is an outside service that can't run here, so this
 * keeps a plain stand-in state (the signed-in user and the profile sent to it) and every call
 * succeeds.
 */
object IMManager {
    private var loginUser = ""
    private var avatar = ""
    private var nickName = ""

    /** The account last asked for customer service. */
    var customerServiceAccount = ""
        private set

    fun isLogin() = loginUser.isNotEmpty()

    fun getLoginUser() = loginUser

    fun login(userId: String, userSig: String, callBack: IUIKitCallBack) {
        loginUser = userId
        callBack.onSuccess(null)
    }

    /** Signs the stored user in again, with no one to tell. */
    fun loginQuiet() {
        loginUser = UserManager.getUserName()
    }

    fun logout(callBack: IUIKitCallBack) {
        loginUser = ""
        callBack.onSuccess(null)
    }

    fun updateSelfInfo(avatar: String, nickName: String) {
        this.avatar = avatar
        this.nickName = nickName
    }

    /** Hands over the profile: avatar URL, nickname and user id. */
    fun getUsersInfo(callback: (String, String, String) -> Unit) = callback(avatar, nickName, loginUser)

    /** No IM messages reach the stand-in, so none are unread. */
    fun getUnreadTotal() = 0

    /** Unread never changes here, so a watcher is told the total once and not kept. */
    fun addUnreadWatcher(watcher: ConversationManagerKit.MessageUnreadWatcher) {
        watcher.updateUnread(getUnreadTotal())
    }

    fun removeUnreadWatcher(watcher: ConversationManagerKit.MessageUnreadWatcher) {
    }

    fun startOfficialCustomerService(context: Context, account: String) {
        customerServiceAccount = account
    }
}
