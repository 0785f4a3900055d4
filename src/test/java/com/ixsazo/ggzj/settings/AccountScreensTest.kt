/*
 * Runs three screens reached from SettingActivity against Store. Each test starts from a fresh
 * backend with the user logged in by setUp. Real-name submission is refused without photos. It is
 * accepted once image picks read files from the folder named by ggzj.pick.dir, which leaves a
 * stored record and a 待审核 label. Account cancellation refuses a wrong SMS code, then deletes the
 * user and logs out. The permission screen shows each grant state and refreshes it on resume.
 * tearDown clears the login and the pick-folder property so the next test starts with neither.
 */
package com.ixsazo.ggzj.settings

import com.ixsazo.ggzj.awaitToast
import android.Manifest
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.startBackend
import com.ixsazo.ggzj.ui.mine.setting.CancelAccountActivity
import com.ixsazo.ggzj.ui.mine.setting.PermissionSettingActivity
import com.ixsazo.ggzj.ui.mine.setting.RealNameActivity
import com.ixsazo.ggzj.ui.mine.setting.SettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer
import standin.backend.Store
import java.nio.file.Files

/** The real-name, cancel-account and permission screens, opened from the settings items. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    private val phone = "13800001502"

    @Before
    fun setUp() {
        startBackend()
        loginUser(phone)
    }

    @After
    fun tearDown() {
        UserManager.clearUserInfo()
        System.clearProperty("ggzj.pick.dir")
    }

    private fun settings() = launch(SettingActivity::class.java)

    /**
     * Flattens the view tree depth-first, each parent before its children, so all<T>() returns
     * views in layout order. The EditText destructuring below depends on that order.
     */
    private fun View.views(): List<View> =
        listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).views() } else emptyList()

    private inline fun <reified T : View> View.all(): List<T> = views().filterIsInstance<T>()

    /**
     * Taps the view that withText finds for the given label, so the steps do not depend on view
     * ids.
     */
    private fun View.tap(text: String) = withText(text).performClick()

    @Test
    fun realNameIsSubmittedWithItsPhotosAndThenWaitsForReview() {
        val settings = settings()
        val item = settings.findViewById<View>(R.id.realNameItem)
        // Clicking before a listener is set would do nothing, so the test waits until the item has
        // one.
        awaitUntil { item.hasOnClickListeners() }
        item.performClick()
        val root = follow(settings, RealNameActivity::class.java).window.decorView
        // The first two EditTexts in layout order take the name and the ID number. Destructuring
        // throws if there are fewer than two.
        val (name, idCard) = root.all<EditText>()
        name.setText("张三")
        idCard.setText("110101199003071234")
        root.tap("提交")
        awaitToast("请上传身份证照片")
        // A temp folder with one small id.png serves as the gallery. The system property below
        // points picking at it.
        val gallery = Files.createTempDirectory("gallery").toFile()
        gallery.resolve("id.png").writeBytes(byteArrayOf(1, 2, 3))
        System.setProperty("ggzj.pick.dir", gallery.path)
        // Clicking every ImageView picks id.png for each photo slot.
        root.all<ImageView>().forEach { it.performClick() }
        root.tap("提交")
        awaitToast("提交成功，请等待审核")
        // single() fails if the submission created no record or several. The record keeps status
        // 0, the typed name and an idUser path ending in id.png.
        val auth = Store.table("realAuths").single()
        assertEquals("0", auth.get("status").asString)
        assertEquals("张三", auth.get("realName").asString)
        assertTrue(auth.get("idUser").asString.endsWith("id.png"))
        val again = settings().findViewById<View>(R.id.realNameItem)
        // A newly opened settings screen is queried. runCatching absorbs withText failures until
        // the 待审核 label appears.
        awaitUntil { runCatching { again.withText("待审核") }.isSuccess }
    }

    @Test
    fun cancellingTheAccountRefusesAWrongCodeThenRemovesTheUserAndLogsOut() {
        val settings = settings()
        settings.findViewById<View>(R.id.cancellationItem).performClick()
        val screen = follow(settings, CancelAccountActivity::class.java)
        val root = screen.window.decorView
        root.tap("获取验证码")
        awaitToast("已发送验证码")
        val code = BackendServer.smsCode(phone)!!
        // The typed code always differs from the sent one: 654321 if the real code is 123456,
        // otherwise 123456. So the first attempt is wrong for certain.
        root.all<EditText>().single().setText(if (code == "123456") "654321" else "123456")
        root.tap("确认注销")
        awaitToast("验证码错误")
        // A refused code leaves both the Store user and the local login in place.
        assertNotNull(Store.find("users", "phone", phone))
        assertTrue(UserManager.isLogin())
        root.all<EditText>().single().setText(code)
        root.tap("确认注销")
        awaitToast("注销成功")
        assertNull(Store.find("users", "phone", phone))
        assertFalse(UserManager.isLogin())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun permissionsShowTheirStateAgainOnReturnAndOpenTheAppSettings() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Only CAMERA is granted at first, so 相机 reads 已开启 while 麦克风 and 定位 read 去设置.
        app.grantPermissions(Manifest.permission.CAMERA)
        val settings = settings()
        settings.findViewById<View>(R.id.permissionItem).performClick()
        // The controller is kept, not just the activity, so pause and resume can be driven later.
        val controller = Robolectric.buildActivity(PermissionSettingActivity::class.java,
            shadowOf(settings).nextStartedActivity).setup()
        val root = controller.get().window.decorView
        root.withText("相机权限：已开启")
        root.withText("麦克风权限：去设置")
        root.tap("定位权限：去设置")
        val opened: Intent = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.action)
        // The intent opens the app-details settings page for this app's package.
        assertEquals("package:com.ixsazo.ggzj", opened.dataString)
        app.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Pausing and resuming re-reads the grants, so the location row turns to 已开启 without a new
        // screen.
        controller.pause().resume()
        root.withText("定位权限：已开启")
    }
}
