/*
 * Checks the SMS-code login screen. A wrong code is refused with a toast, leaves the user logged
 * out and keeps the screen open. Only the code the backend issued for the phone logs in, finishes
 * the screen and posts exactly one LoginEvent, which the test counts by registering itself on the
 * default EventBus.
 */
package com.ixsazo.ggzj.login

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.data.event.LoginEvent
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.startBackend
import com.ixsazo.ggzj.ui.login.LoginActivity
import com.ixsazo.ggzj.utils.LoginHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * LoginEvent posts received while registered; must stay 0 after the rejected code.
     */
    private var loginEvents = 0

    @Subscribe
    fun onLoginEvent(event: LoginEvent) {
        loginEvents++
    }

    @Before
    fun setUp() {
        startBackend()
        // Starts logged out, so the login gate is shown and isLogin reflects only this test's
        // attempt.
        UserManager.clearUserInfo()
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        // Unregistering keeps the process-wide default bus from delivering later events to this
        // finished test instance.
        EventBus.getDefault().unregister(this)
    }

    @Test
    fun loginGateLogsInWithTheIssuedSmsCodeOnly() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        LoginHelper.toLogin(from)
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val phone = "13800000001"
        login.findViewById<EditText>(R.id.editMobile).setText(phone)
        login.findViewById<View>(R.id.tvGetSmsCode).performClick()
        awaitUntil { BackendServer.smsCode(phone) != null }
        val code = BackendServer.smsCode(phone)!!

        // Picks a code that surely differs from the issued one: if the issued code is 111111 it
        // uses 222222, otherwise 111111.
        login.findViewById<EditText>(R.id.editSmsCode).setText(if (code == "111111") "222222" else "111111")
        login.findViewById<View>(R.id.btnLogin).performClick()
        awaitUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(UserManager.isLogin())
        assertEquals(0, loginEvents)
        assertFalse(login.isFinishing)

        login.findViewById<EditText>(R.id.editSmsCode).setText(code)
        login.findViewById<View>(R.id.btnLogin).performClick()
        awaitUntil { login.isFinishing }
        assertTrue(UserManager.isLogin())
        assertEquals(phone, UserManager.getUserPhone())
        assertEquals(1, loginEvents)
    }
}
