/*
 * Starts the app through launchApp and reads push state back three ways: the Xiaomi line on the
 * debug screen, the token and topics stored on the Store user on a HUAWEI device, and
 * VivoPushManager's alias and topics on a vivo device. In each case the topics are
 * UserManager.getTopic's two plus 全国, and logging out from Settings empties the alias and topics.
 * The upgrade test feeds version data through ggzj.upgrade.* system properties and reads the
 * DownloadManager log. tearDown closes the apps, clears those properties and logs out so no state
 * carries over.
 */
package com.ixsazo.ggzj.settings

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.huawei.hms.aaid.HmsInstanceId
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.main.closeApps
import com.ixsazo.ggzj.main.launchApp
import com.ixsazo.ggzj.main.mineTab
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.manager.VivoPushManager
import com.ixsazo.ggzj.startBackend
import com.ixsazo.ggzj.ui.common.DebugActivity
import com.ixsazo.ggzj.ui.main.MainActivity
import com.ixsazo.ggzj.ui.mine.setting.AboutActivity
import com.ixsazo.ggzj.ui.mine.setting.SettingActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLog
import standin.backend.Store

/** Push registration as the debug screen shows it, and the upgrade check at start and in Settings. */
@RunWith(RobolectricTestRunner::class)
class PushAndUpgradeTest {
    private lateinit var host: String
    /**
     * The four upgrade property keys. The upgrade test sets them together and tearDown clears them
     * all.
     */
    private val upgrade = listOf("versionCode", "versionName", "apkUrl", "upgradeType").map { "ggzj.upgrade.$it" }

    @Before
    fun setUp() {
        host = startBackend()
        loginUser("13800001701")
    }

    @After
    fun tearDown() {
        closeApps()
        upgrade.forEach { System.clearProperty(it) }
        UserManager.loginOut()
    }

    /**
     * Reaches the debug screen the way a user does, through About us on the mine tab and then the
     * About logo, and returns the push line.
     */
    private fun MainActivity.debugPushLine(): String {
        mineTab().aboutUsText.performClick()
        val about = follow(this, AboutActivity::class.java)
        about.findViewById<View>(R.id.logo).performClick()
        return follow(about, DebugActivity::class.java).findViewById<TextView>(R.id.pushText).text.toString()
    }

    @Test
    fun theDebugScreenShowsTheUsersAliasAndTopicsUntilLogout() {
        val app = launchApp()
        awaitUntil { UserManager.getTopic() == "shop,info" }
        // After the topics match, two seconds of main-looper time are run so delayed main-thread
        // work can finish before push state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The alias is u plus the phone number, and the topics are 全国 followed by the user's two
        // topics.
        assertEquals("小米推送信息：注册状态=true \n 注册的别名=[u13800001701] 注册的topic=[全国, shop, info]", app.debugPushLine())

        app.mineTab().settingImage.performClick()
        follow(app, SettingActivity::class.java).findViewById<View>(R.id.loginout).performClick()
        // After logout the registration status stays true, but the alias and topic lists are
        // empty.
        assertEquals("小米推送信息：注册状态=true \n 注册的别名=[] 注册的topic=[]", app.debugPushLine())
    }

    @Test
    fun onAHuaweiPhoneTheTokenAndTopicsGoToTheServer() {
        ShadowBuild.setManufacturer("HUAWEI")
        val app = launchApp()
        val user = Store.find("users", "phone", "13800001701")
        awaitUntil { user.has("pushToken") }
        // The token saved on the user must equal what HmsInstanceId returns for the app.
        assertEquals(HmsInstanceId.getInstance(app).getToken("", "HCM"), user.get("pushToken").asString)
        awaitUntil { UserManager.getTopic() == "shop,info" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The server list puts the user's topics before 全国, the reverse of the debug screen's
        // order.
        awaitUntil { user.get("pushTopics")?.toString() == """["shop","info","全国"]""" }
    }

    @Test
    fun onAVivoPhoneTheAliasAndTopicsFollowTheUserUntilLogout() {
        ShadowBuild.setManufacturer("vivo")
        loginUser("13800001701")
        val app = launchApp()
        awaitUntil { UserManager.getTopic() == "shop,info" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The topics are sorted before comparing, so the order VivoPushManager returns them in
        // does not matter.
        awaitUntil { VivoPushManager.getAlias() == "u13800001701" && VivoPushManager.getAllTopic().sorted() == listOf("info", "shop", "全国") }

        app.mineTab().settingImage.performClick()
        follow(app, SettingActivity::class.java).findViewById<View>(R.id.loginout).performClick()
        assertEquals("", VivoPushManager.getAlias())
        assertEquals(emptyList<String>(), VivoPushManager.getAllTopic())
    }

    @Test
    fun aNewerVersionDownloadsAtStartAndFromSettingsTheSameVersionIsNoUpdate() {
        // The properties describe version 3.8.0 (code 380), an apk under the backend's files path,
        // and upgrade type 2.
        upgrade.zip(listOf("380", "3.8.0", "${host}files/ggzj-380.apk", "2")).forEach { (k, v) -> System.setProperty(k, v) }
        ShadowLog.clear()
        val app = launchApp()
        // The expected DownloadManager line. Both md5 and forced are empty in it.
        val asked = "download 广告之家3.8.0.apk 3.8.0 (380) from ${host}files/ggzj-380.apk md5 , forced: "
        assertEquals(listOf(asked), ShadowLog.getLogsForTag("DownloadManager").map { it.msg })

        app.mineTab().settingImage.performClick()
        val settings = follow(app, SettingActivity::class.java)
        settings.findViewById<View>(R.id.checkUpdateItem).performClick()
        // Checking from Settings with the same newer version logs an identical request a second
        // time.
        assertEquals(listOf(asked, asked), ShadowLog.getLogsForTag("DownloadManager").map { it.msg })

        // Lowering versionCode to 379 makes the Settings check answer with the 无更新! toast.
        System.setProperty("ggzj.upgrade.versionCode", "379")
        settings.findViewById<View>(R.id.checkUpdateItem).performClick()
        assertEquals("无更新!", toast())
    }
}
