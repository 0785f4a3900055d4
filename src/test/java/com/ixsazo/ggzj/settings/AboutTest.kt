/*
 * Walks through the About screen: the version label, the privacy policy and tip links, and the
 * debug screen opened by tapping the logo. The debug screen's host, saved-location, user and IM
 * lines are checked for the user logged in during setUp. The second switch button then loads the
 * red packet info. The first switch button toasts, finishes the screen and leaves HostConfig on
 * the backend's host.
 */
package com.ixsazo.ggzj.settings

import android.widget.TextView
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.data.HostConfig
import com.ixsazo.ggzj.startBackend
import com.ixsazo.ggzj.ui.common.AgreementActivity
import com.ixsazo.ggzj.ui.common.DebugActivity
import com.ixsazo.ggzj.ui.mine.setting.AboutActivity
import com.ixsazo.ggzj.utils.LiveFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutTest {
    /**
     * Base address returned by startBackend. The debug screen and HostConfig are compared against
     * it.
     */
    private lateinit var host: String

    @Before
    fun setUp() {
        host = startBackend()
        loginUser("13800001301")
    }

    /**
     * Finds a TextView by id, clicks it and returns it, so each tap is a single expression.
     */
    private fun AboutActivity.tap(id: Int) = findViewById<TextView>(id).also { it.performClick() }

    @Test
    fun versionPolicyAndTheDebugScreenWithItsHostSwitch() {
        val about = launch(AboutActivity::class.java)
        assertEquals("Version 3.7.9", about.findViewById<TextView>(R.id.versionText).text.toString())
        about.tap(R.id.agreementText)
        val policy = follow(about, AgreementActivity::class.java)
        awaitUntil { policy.findViewById<TextView>(R.id.tv_title).text.toString() == "隐私政策" }
        about.tap(R.id.tipText)
        follow(about, LiveFragmentActivity::class.java)

        about.tap(R.id.logo)
        val debug = follow(about, DebugActivity::class.java)
        fun text(id: Int) = debug.findViewById<TextView>(id).text.toString()
        assertEquals("当前地址：$host", text(R.id.currentHostText))
        assertEquals("保存的定位信息：无", text(R.id.locationText))
        assertTrue(text(R.id.userInfoText).contains("phone = 13800001301"))
        assertTrue(text(R.id.imText).startsWith("即时通讯：登录状态=true  用户id = u13800001301"))
        debug.findViewById<TextView>(R.id.switchButton2).performClick()
        awaitUntil { text(R.id.redPacketInfoText).contains("邻居小王:10.00") }
        // While ggzj.host is set, the debug address is that setting too.
        debug.findViewById<TextView>(R.id.switchButton).performClick()
        assertEquals("切换成功", toast())
        assertTrue(debug.isFinishing)
        // HostConfig still returns the backend host after the switch.
        assertEquals(host, HostConfig.getHost())
    }
}
