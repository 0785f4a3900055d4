/*
 * Keeps the signed-in user's session and profile settings, caching user info and location in
 * memory and mirroring them as JSON or plain values in shared preferences. saveUserInfo is the
 * login path: it caches and persists the user, hands the token to OkGoHelper, stores member type,
 * avatar and nickname, starts push and then logs into IM. loginOut undoes this by clearing the
 * stored user, resetting push, cart and address caches, logging out of IM and posting logout and
 * zero-unread events. getUserInfo and getUserLocation reload lazily from preferences when the
 * in-memory copy is null, so the session survives process restarts.
 */
package com.ixsazo.ggzj.manager

import android.content.Context
import com.ixsazo.commonlib.base.BaseApplication
import com.ixsazo.commonlib.utils.GsonUtil
import com.ixsazo.commonlib.utils.SharedPreferencesUtil
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.data.UserInfo
import com.ixsazo.ggzj.data.UserLocationInfo
import com.ixsazo.ggzj.data.event.IMUnreadEvent
import com.ixsazo.ggzj.data.event.LoginOutEvent
import com.ixsazo.ggzj.presenter.good.GetAddressListPresenter
import com.ixsazo.ggzj.utils.OkGoHelper
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import org.greenrobot.eventbus.EventBus

object UserManager {

    private const val KEY_USER_INFO = "user_info"
    private const val KEY_LOGIN_PHONE = "login_phone"
    private const val KEY_USER_LOCATION = "user_location"
    private const val KEY_AGREE_PERMISSION = "agree_permission"
    private const val KEY_USER_NICK = "user_nick"
    private const val KEY_USER_AVATAR = "user_avatar"
    private const val KEY_MEMBER_TYPE = "member_type"
    private const val KEY_QUALITY_BUSINESS = "quality_business"
    private const val KEY_TOPIC = "topic"
    private const val PLATFORM_ACCOUNT = ""
    private const val KEY_SHARE_DOWNLOAD_LINK = "share_download_link"
    private const val FIRST_RUN = "379first_run"
    /**
     * Both caches are filled when the object is first touched; getUserInfo also restores
     * OkGoHelper.token as a side effect, so merely accessing UserManager sets the request token
     * from any saved session.
     */
    private var userInfo = getUserInfo();
    private var userLocation = getUserLocation()
    var currentSelectCity: String = ""
    /**
     * Values stored under the member type key; clearUserInfo stores an empty string, which matches
     * none of them.
     */
    const val MEMBER_TYPE_CONSUMER = "0"
    const val MEMBER_TYPE_MEMBER = "1"
    const val MEMBER_TYPE_PARTNER = "2"

    fun isFirstRun(): Boolean = false

    fun saveFirstRun(isFirstRun: Boolean) {
        SharedPreferencesUtil.putBoolean(
            BaseApplication.getApplication() as Context,
            FIRST_RUN,
            isFirstRun
        )
    }

    fun saveLoginPhone(phone: String) {
        SharedPreferencesUtil.putString(
            BaseApplication.getApplication() as Context,
            KEY_LOGIN_PHONE,
            phone
        )
    }

    fun getLoginPhone(): String = SharedPreferencesUtil.getString(
        BaseApplication.getApplication() as Context,
        KEY_LOGIN_PHONE,
        ""
    )

    fun hasAgreePermission(): Boolean = SharedPreferencesUtil.getBoolean(
        BaseApplication.getApplication() as Context,
        KEY_AGREE_PERMISSION,
        false
    )

    fun saveAgreePermission(hasAgreed: Boolean) {
        SharedPreferencesUtil.putBoolean(
            BaseApplication.getApplication() as Context,
            KEY_AGREE_PERMISSION,
            hasAgreed
        )
    }

    /**
     * Reads the cached field directly rather than calling getUserInfo, relying on the object
     * initializer having already loaded any persisted user.
     */
    fun isLogin(): Boolean {
        return UserManager.userInfo != null
    }

    /**
     * Any userType other than "0" counts as business, including a null userType, since null != "0"
     * is true.
     */
    fun isBusiness(): Boolean {
        val info = getUserInfo() ?: return false
        return info.userType != "0"
    }

    fun saveUserInfo(userInfo: UserInfo) {
        // The cache and token are updated before persisting, so getUserInfo and OkGoHelper reflect
        // the new account immediately.
        UserManager.userInfo = userInfo
        OkGoHelper.token = userInfo.token ?: ""
        val userInfoStr = GsonUtil.toJson(userInfo)
        SharedPreferencesUtil.putString(
            BaseApplication.getApplication() as Context,
            KEY_USER_INFO,
            userInfoStr
        )
        // A null or empty memberType keeps whatever type was stored before instead of clearing it.
        if (userInfo.memberType?.isNotEmpty() == true) {
            saveMemberType(userInfo.memberType ?: "")
        }
        // Each update also pushes profile data to IM; because the avatar is written first, that IM
        // update pairs the new avatar with the previously stored nickname until updateNickName
        // runs.
        updateAvatar(userInfo.avatar ?: "")
        updateNickName(userInfo.nickname ?: "")
        // Push is initialized before the IM login starts, and neither waits on the other's result.
        PushManager.initPushSdk()
        loginIM(userInfo)
    }

    /**
     * Without a userSig the IM login cannot be attempted, so it toasts and stops; if an IM session
     * is already active it is logged out first and the login happens in that logout callback.
     */
    private fun loginIM(userInfo: UserInfo) {
        if (userInfo.userSig == null) {
            ToastUtils.showShort("error：userSig为null")
            return
        }
        if (IMManager.isLogin()) {
            IMManager.logout(loginImLogoutCallback(userInfo))
        } else {
            IMManager.login(userInfo.userName ?: "", userInfo.userSig!!, loginImCallback())
        }
    }

    // Logs in again with the new account once the previous IM session has ended
    private fun loginImLogoutCallback(userInfo: UserInfo): IUIKitCallBack = object : IUIKitCallBack {
        override fun onSuccess(data: Any?) {
            IMManager.login(userInfo.userName ?: "", userInfo.userSig!!, loginImCallback())
        }

        override fun onError(module: String?, errCode: Int, errMsg: String?) {
        }
    }

    /**
     * Outcomes of the IM login are ignored: nothing is retried or reported on failure.
     */
    private fun loginImCallback(): IUIKitCallBack = object : IUIKitCallBack {
        override fun onSuccess(data: Any?) {
        }

        override fun onError(module: String?, errCode: Int, errMsg: String?) {
        }
    }

    private fun logoutImCallback(): IUIKitCallBack = object : IUIKitCallBack {
        override fun onSuccess(data: Any?) {
        }

        override fun onError(module: String?, errCode: Int, errMsg: String?) {
        }
    }

    /**
     * Writes an empty string instead of removing the key; getUserInfo only parses non-empty text,
     * so this reads back as no saved user. Location, login phone, topics and the consent flag are
     * left untouched.
     */
    fun clearUserInfo() {
        userInfo = null
        OkGoHelper.token = ""
        updateNickName("")
        updateAvatar("")
        saveMemberType("")
        updateQualityBusiness(false)
        SharedPreferencesUtil.putString(
            BaseApplication.getApplication() as Context,
            KEY_USER_INFO,
            ""
        )
    }

    /**
     * Preferences are consulted only while the cache is null; once a user is cached it is returned
     * as is until clearUserInfo sets it back to null.
     */
    fun getUserInfo(): UserInfo? {
        if (userInfo == null) {
            val userInfoStr = SharedPreferencesUtil.getString(
                BaseApplication.getApplication() as Context,
                KEY_USER_INFO,
                ""
            )
            if (userInfoStr.isNotEmpty()) {
                userInfo = GsonUtil.fromJson(userInfoStr, UserInfo::class.java)
                OkGoHelper.token = userInfo?.token ?: ""
            }
        }
        return userInfo
    }

    /**
     * This and the following getters return "" both when nobody is logged in and when the field
     * itself is null.
     */
    fun getUserToken(): String {
        if (getUserInfo() == null) {
            return ""
        }
        return getUserInfo()!!.token ?: ""
    }

    fun getUserSig(): String {
        if (getUserInfo() == null) {
            return ""
        }
        return getUserInfo()!!.userSig ?: ""
    }

    fun getUserName(): String {
        if (getUserInfo() == null) {
            return ""
        }
        return getUserInfo()!!.userName ?: ""
    }

    fun getUserPhone(): String {
        if (getUserInfo() == null) {
            return ""
        }
        return getUserInfo()!!.phone ?: ""
    }

    /**
     * The session is cleared before the events are posted, so LoginOutEvent subscribers already
     * see isLogin() as false; IMUnreadEvent(0) resets the unread count to zero.
     */
    fun loginOut() {
        UserManager.clearUserInfo()
        PushManager.doForLogout()
        CartManager.saveCartInfoList(mutableListOf())
        GetAddressListPresenter.setAddressList(mutableListOf())
        if (IMManager.isLogin()) {
            IMManager.logout(logoutImCallback())
        }
        EventBus.getDefault().post(LoginOutEvent())
        EventBus.getDefault().post(IMUnreadEvent(0))
    }

    fun saveLocation(locationInfo: UserLocationInfo) {
        // Coordinates reach OkGoHelper as decimal strings, e.g. a latitude of 31.2 becomes "31.2".
        this.userLocation = locationInfo
        OkGoHelper.latitude = locationInfo.latitude.toString()
        OkGoHelper.longitude = locationInfo.longitude.toString()
        val userLocationStr = GsonUtil.toJson(locationInfo)
        SharedPreferencesUtil.putString(
            BaseApplication.getApplication() as Context,
            KEY_USER_LOCATION,
            userLocationStr
        )
    }

    /**
     * Unlike saveLocation, reloading from preferences does not set OkGoHelper's latitude and
     * longitude.
     */
    fun getUserLocation(): UserLocationInfo? {
        if (userLocation == null) {
            val userLocationStr = SharedPreferencesUtil.getString(
                BaseApplication.getApplication() as Context,
                KEY_USER_LOCATION,
                ""
            )
            if (userLocationStr.isNotEmpty()) {
                userLocation = GsonUtil.fromJson(userLocationStr, UserLocationInfo::class.java)
            }
        }
        return userLocation
    }

    fun getProvince(): String {
        // Returns "" when no location has ever been saved or the province is null.
        return UserManager.getUserLocation()?.province ?: ""
    }

    fun updateAvatar(url: String) {
        SharedPreferencesUtil.putString(
            BaseApplication.getApplication() as Context,
            KEY_USER_AVATAR,
            url
        )
        // Reads the stored nickname so IM always receives the avatar and nickname together.
        IMManager.updateSelfInfo(url, getNickName())
    }

    fun updateNickName(nickName: String) {
        SharedPreferencesUtil.putString(
            BaseApplication.getApplication() as Context,
            KEY_USER_NICK,
            nickName
        )
        // Reads the stored avatar so IM always receives both fields together.
        IMManager.updateSelfInfo(getUserAvatar(), nickName)
    }

    fun getUserAvatar(): String = SharedPreferencesUtil.getString(
        BaseApplication.getApplication() as Context,
        KEY_USER_AVATAR,
        ""
    )

    fun getNickName(): String = SharedPreferencesUtil.getString(
        BaseApplication.getApplication() as Context,
        KEY_USER_NICK,
        ""
    )

    /**
     * Reset to false by clearUserInfo on logout.
     */
    fun updateQualityBusiness(isQualityBusiness: Boolean) {
        SharedPreferencesUtil.putBoolean(
            BaseApplication.getApplication() as Context,
            KEY_QUALITY_BUSINESS,
            isQualityBusiness
        )
    }

    fun isQualityBusiness(): Boolean {
        return SharedPreferencesUtil.getBoolean(
            BaseApplication.getApplication() as Context,
            KEY_QUALITY_BUSINESS,
            false
        )
    }

    fun updatePlatformAccount(account: String) {
        SharedPreferencesUtil.putString(
            BaseApplication.getApplication() as Context,
            PLATFORM_ACCOUNT,
            account
        )
    }

    fun getPlatformAccount(): String =
        SharedPreferencesUtil.getString(
            BaseApplication.getApplication() as Context,
            PLATFORM_ACCOUNT,
            ""
        )

    /**
     * Stored as one comma-joined string, e.g. ["a", "b"] becomes "a,b" and an empty list becomes
     * ""; VivoPushManager.subscribeTopic splits it back apart.
     */
    fun updateTopic(topics: List<String>) {
        val topic = topics.joinToString(",")
        SharedPreferencesUtil.putString(
            BaseApplication.getApplication() as Context,
            KEY_TOPIC,
            topic
        )
    }

    fun getTopic(): String {
        return SharedPreferencesUtil.getString(
            BaseApplication.getApplication() as Context,
            KEY_TOPIC,
            ""
        )
    }

    fun saveShareDownloadLink(link: String) {
        SharedPreferencesUtil.putString(
            BaseApplication.getApplication() as Context,
            KEY_SHARE_DOWNLOAD_LINK,
            link
        )
    }

    fun getShareDownloadLink(): String {
        return SharedPreferencesUtil.getString(
            BaseApplication.getApplication() as Context,
            KEY_SHARE_DOWNLOAD_LINK,
            ""
        )
    }

    /**
     * Overwritten by saveUserInfo only when the server sends a non-empty memberType.
     */
    fun saveMemberType(type: String) {
        SharedPreferencesUtil.putString(
            BaseApplication.getApplication() as Context,
            KEY_MEMBER_TYPE,
            type
        )
    }

    fun getMemberType(): String = SharedPreferencesUtil.getString(
        BaseApplication.getApplication() as Context,
        KEY_MEMBER_TYPE,
        ""
    )
}
