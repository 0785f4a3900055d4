/*
 * Drives the settings screen under Robolectric against the test backend, with a fixed user logged
 * in before each test. The first test clicks each row and checks which activity it starts, then
 * checks the toasts from clearing the cache and checking for updates. The second seeds an approved
 * real-name record and checks that the row shows that status and starts nothing. The third
 * registers an EventBus subscriber, logs out, and checks that the screen finishes, the logout
 * event arrives and UserManager holds no user.
 */
package com.ixsazo.ggzj.settings

import android.app.Activity
import android.view.View
import com.google.gson.JsonObject
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.data.event.LoginOutEvent
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.startBackend
import com.ixsazo.ggzj.ui.mine.setting.AboutActivity
import com.ixsazo.ggzj.ui.mine.setting.AccountSafeActivity
import com.ixsazo.ggzj.ui.mine.setting.AddressActivity
import com.ixsazo.ggzj.ui.mine.setting.CancelAccountActivity
import com.ixsazo.ggzj.ui.mine.setting.CardListActivity
import com.ixsazo.ggzj.ui.mine.setting.PermissionSettingActivity
import com.ixsazo.ggzj.ui.mine.setting.RealNameActivity
import com.ixsazo.ggzj.ui.mine.setting.SettingActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.Store

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Backend id of the logged-in user, so records seeded by a test can point at this user.
     */
    private lateinit var userId: String

    @Before
    fun setUp() {
        // The backend has to run before loginUser, which logs in through it.
        startBackend()
        loginUser("13800001501")
        // Reads the id from the users row whose phone matches the number just logged in.
        userId = Store.find("users", "phone", "13800001501").get("id").asString
    }

    /**
     * Compares only the class name of the next started intent. nextStartedActivity consumes that
     * intent, so each call checks what its own click started. A click that starts nothing gives
     * null, which fails against the expected name.
     */
    private fun SettingActivity.opens(id: Int, cls: Class<out Activity>) {
        findViewById<View>(id).performClick()
        assertEquals(cls.name, shadowOf(this).nextStartedActivity?.component?.className)
    }

    @Test
    fun itemsOpenTheirScreensClearCacheAndFindNoUpdate() {
        val settings = launch(SettingActivity::class.java)
        // No row is clicked until realNameItem has a click listener, which shows the screen has
        // wired its handlers.
        awaitUntil { settings.findViewById<View>(R.id.realNameItem).hasOnClickListeners() }
        settings.opens(R.id.realNameItem, RealNameActivity::class.java)
        settings.opens(R.id.accountItem, AccountSafeActivity::class.java)
        settings.opens(R.id.addressItem, AddressActivity::class.java)
        settings.opens(R.id.addCardItem, CardListActivity::class.java)
        settings.opens(R.id.permissionItem, PermissionSettingActivity::class.java)
        settings.opens(R.id.cancellationItem, CancelAccountActivity::class.java)
        settings.opens(R.id.aboutItem, AboutActivity::class.java)
        settings.findViewById<View>(R.id.clearCacheItem).performClick()
        // toast() returns only the latest toast, so each assertion has to follow its own click
        // directly.
        assertEquals("清除缓存成功", toast())
        settings.findViewById<View>(R.id.checkUpdateItem).performClick()
        assertEquals("未检测到新版本！", toast())
    }

    @Test
    fun anApprovedRealNameShowsItsStatusAndOpensNothing() {
        // A real-name record with status "3" for this user, which the screen is expected to show
        // as 审核通过.
        Store.add("realAuths", JsonObject().apply {
            addProperty("userId", userId)
            addProperty("status", "3")
        })
        val settings = launch(SettingActivity::class.java)
        val item = settings.findViewById<View>(R.id.realNameItem)
        // withText throws when no view shows the text, so runCatching turns it into a condition to
        // poll until the status arrives.
        awaitUntil { runCatching { item.withText("审核通过") }.isSuccess }
        item.performClick()
        // An approved row must start no screen at all, so the next started intent is null.
        assertNull(shadowOf(settings).nextStartedActivity)
    }

    /**
     * EventBus subscriber that sets seen to true on the first LoginOutEvent it receives while
     * registered.
     */
    class LogoutWatcher {
        var seen = false

        @Subscribe
        fun onLoginOut(event: LoginOutEvent) {
            seen = true
        }
    }

    @Test
    fun logOutForgetsTheUserAndTellsTheScreens() {
        // Registered before the screen is launched, so the event posted on logout reaches it.
        val watcher = LogoutWatcher().also { EventBus.getDefault().register(it) }
        try {
            val settings = launch(SettingActivity::class.java)
            settings.findViewById<View>(R.id.loginout).performClick()
            assertEquals("退出登录成功", toast())
            assertTrue(settings.isFinishing && watcher.seen)
            assertFalse(UserManager.isLogin())
            assertNull(UserManager.getUserInfo())
        } finally {
            // Unregistered in finally so that after a failed run the watcher does not stay on the
            // default bus and catch later tests' events.
            EventBus.getDefault().unregister(watcher)
        }
    }
}
