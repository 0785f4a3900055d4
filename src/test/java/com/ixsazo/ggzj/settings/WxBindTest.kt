/*
 * Covers a first WeChat login for an account that has no phone. The wx system properties supply
 * the union id and nickname used by the login path. LoginActivity routes the user to
 * BindPhoneActivity, whose checks are walked in order before a valid code binds, logs in and
 * starts MainActivity. The test then checks that the backend row for the phone carries both WeChat
 * values. A second WeChat login with the same properties finishes the login screen directly and
 * leaves the user logged in.
 */
package com.ixsazo.ggzj.settings

import com.ixsazo.ggzj.awaitToast
import android.app.Activity
import android.view.View
import android.widget.EditText
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.startBackend
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.ui.login.BindPhoneActivity
import com.ixsazo.ggzj.ui.login.LoginActivity
import com.ixsazo.ggzj.ui.main.MainActivity
import com.ixsazo.ggzj.utils.LoginHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer
import standin.backend.Store

/** A WeChat account bound to no phone: the login screen sends it to bind one, then to the app. */
@RunWith(RobolectricTestRunner::class)
class WxBindTest {
    /**
     * Clears the properties and the stored user so that later tests do not start logged in or
     * carry this WeChat identity.
     */
    @After
    fun tearDown() {
        System.clearProperty("ggzj.wx.unionId")
        System.clearProperty("ggzj.wx.nickname")
        UserManager.clearUserInfo()
    }

    @Test
    fun weChatLoginBindsAPhoneThenOpensTheApp() {
        startBackend()
        // No stored user, so LoginHelper.toLogin is expected to start LoginActivity.
        UserManager.clearUserInfo()
        System.setProperty("ggzj.wx.unionId", "union-1")
        System.setProperty("ggzj.wx.nickname", "微信小李")
        // A bare activity to start from, so follow can take the intent that toLogin started.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        LoginHelper.toLogin(from)
        val login = follow(from, LoginActivity::class.java)
        login.findViewById<View>(R.id.tvWxLogin).performClick()
        // WeChat login answers asynchronously, so this waits until some activity has been started
        // before following it.
        awaitUntil { shadowOf(login).peekNextStartedActivity() != null }
        val bind = follow(login, BindPhoneActivity::class.java)

        fun tap(id: Int) = bind.findViewById<View>(id).performClick()
        fun type(id: Int, text: String) = bind.findViewById<EditText>(id).setText(text)
        // Checks in order: an empty phone gives 请输入手机号, a 7-digit phone is refused when asking for
        // a code, and a valid phone without a code gives 请输入验证码.
        tap(R.id.btnBind)
        assertEquals("请输入手机号", toast())
        type(R.id.editMobile, "1380000")
        tap(R.id.tvGetSmsCode)
        assertEquals("请输入正确的手机号码", toast())
        val phone = "13800001601"
        type(R.id.editMobile, phone)
        tap(R.id.btnBind)
        assertEquals("请输入验证码", toast())
        tap(R.id.tvGetSmsCode)
        // smsCode is null until the backend has sent a code for this phone.
        awaitUntil { BackendServer.smsCode(phone) != null }
        type(R.id.editSmsCode, BackendServer.smsCode(phone)!!)
        tap(R.id.btnBind)
        awaitToast("登录成功")
        assertEquals(MainActivity::class.java.name, shadowOf(bind).nextStartedActivity.component?.className)
        assertEquals(phone, UserManager.getUserInfo()?.phone)
        // The row found by the bound phone must hold both the union id and the nickname taken from
        // the properties.
        assertEquals(listOf("union-1", "微信小李"), listOf("wxUnionId", "nickname").map { Store.find("users", "phone", phone).get(it).asString })

        // Bound now, the same WeChat account logs straight in.
        UserManager.clearUserInfo()
        // Launched directly, with the same wx properties still set.
        val again = launch(LoginActivity::class.java)
        again.findViewById<View>(R.id.tvWxLogin).performClick()
        // Finishing without any bind screen shows that the bound account logged straight in.
        awaitUntil { again.isFinishing }
        assertTrue(UserManager.isLogin())
        assertEquals(phone, UserManager.getUserInfo()?.phone)
    }
}
