/*
 * Drives the Mine tab of the launched app under Robolectric and checks that its cart line,
 * personal info, feedback, red packet and message screens read and write the backend's Store.
 * setUp starts the backend first, then saves the user that loginAs returns into UserManager, so
 * each screen opens already logged in. Each test opens the tab with mineTab, follows a click to
 * the next screen, and finds views by their shown text through tap, find and texts. The login in
 * UserManager and the ggzj.pick.dir system property are shared by the whole process, so tearDown
 * clears both along with the open apps.
 */
package com.ixsazo.ggzj.mine

import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.buyer.addToCart
import com.ixsazo.ggzj.databinding.ActivityMainBinding
import com.ixsazo.ggzj.databinding.FragmentMineBinding
import com.ixsazo.ggzj.loginAs
import com.ixsazo.ggzj.main.closeApps
import com.ixsazo.ggzj.main.dialogTexts
import com.ixsazo.ggzj.main.launchApp
import com.ixsazo.ggzj.main.shownTexts
import com.ixsazo.ggzj.main.tapInDialog
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.awaitToast
import com.ixsazo.ggzj.settings.follow
import com.ixsazo.ggzj.startBackend
import com.ixsazo.ggzj.ui.home.MessageCenterActivity
import com.ixsazo.ggzj.ui.home.view.HomeMenuView
import com.ixsazo.ggzj.ui.main.MainActivity
import com.ixsazo.ggzj.ui.main.MineFragment
import com.ixsazo.ggzj.ui.mine.FeedbackActivity
import com.ixsazo.ggzj.ui.mine.PersonalInfoActivity
import com.ixsazo.ggzj.ui.mine.redpacket.RedPacketListActivity
import com.ixsazo.ggzj.ui.mine.setting.SettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.Store
import java.nio.file.Files

/** The Mine tab's personal info, feedback, red packet and message screens, reached from the tab. */
@RunWith(RobolectricTestRunner::class)
class MineScreensTest {
    /**
     * The buyer's phone: setUp logs in with it, and user() uses it to look up the buyer's row in
     * the users table.
     */
    private val buyer = "13800000951"

    @Before
    fun setUp() {
        startBackend()
        UserManager.saveUserInfo(loginAs(buyer))
    }

    @After
    fun tearDown() {
        // Closes the launched apps, drops the saved login and clears the pick directory property
        // that the avatar test sets, so the next test starts without any of them.
        closeApps()
        UserManager.clearUserInfo()
        System.clearProperty("ggzj.pick.dir")
    }

    /** The Mine tab of the app as the launcher starts it, once its page data has shown. */
    private fun mineTab(): Pair<MainActivity, FragmentMineBinding> {
        // Marks the agreement as given and grants fine location before launch, so the app starts
        // with both already in place.
        UserManager.saveAgreePermission(true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val app = launchApp()
        // The content view's first child is bound as the main layout, which gives access to the
        // bottom bar's Mine button.
        ActivityMainBinding.bind(app.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).mineButton.performClick()
        // The fragment attaches after the click, so this waits until the fragment is found by its
        // tag and has a view before binding to it.
        awaitUntil { app.supportFragmentManager.findFragmentByTag(MineFragment.TAG)?.view != null }
        val mine = FragmentMineBinding.bind(app.supportFragmentManager.findFragmentByTag(MineFragment.TAG)!!.view!!)
        // When the logged-in nickname shows, the tab's page data has arrived, so callers can read
        // the other fields right away.
        awaitUntil { mine.nameText.text.toString() == "买家小王" }
        return app to mine
    }

    private fun Activity.texts() = window.decorView.shownTexts()

    /** Taps the clickable view holding the view that shows this text. */
    private fun Activity.tap(text: String) {
        // Takes the first TextView whose text matches exactly, depth first, then walks up the
        // parents to the first one with a click listener; the !! and the cast throw if nothing
        // matches or no ancestor is clickable.
        var view: View = window.decorView.find { it is TextView && it.text.toString() == text }!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    /**
     * Pre-order, depth-first search: returns this view if it passes, otherwise the first match
     * among the children in index order, or null when a leaf fails.
     */
    private fun View.find(test: (View) -> Boolean): View? =
        if (test(this)) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(test) } }

    /**
     * The first text field, depth first, in the most recently shown dialog.
     */
    private fun dialogInput(): EditText =
        ShadowDialog.getLatestDialog().window!!.decorView.find { it is EditText } as EditText

    /**
     * Reads the buyer's current row from the users table, so asserts see what the screens wrote.
     */
    private fun user() = Store.find("users", "phone", buyer)

    @Test
    fun theCartLineCountsTheCartsEntriesUntilLogout() {
        // One cart entry is added before the tab opens, so the cart line should start at 1.
        addToCart("101", "k1")
        val (app, mine) = mineTab()
        awaitUntil { mine.cartInfoText.text.toString() == "1\n购物车" }
        mine.settingImage.performClick()
        follow(app, SettingActivity::class.java).findViewById<View>(R.id.loginout).performClick()
        // There is no awaitUntil here, so the cart line must already read 0 when the logout click
        // returns.
        assertEquals("0\n购物车", mine.cartInfoText.text.toString())
    }

    @Test
    fun personalInfoShowsTheUserAndChangesNicknameAndAvatar() {
        val (app, mine) = mineTab()
        mine.avatarImage.performClick()
        val info = follow(app, PersonalInfoActivity::class.java)
        awaitUntil { info.texts().containsAll(listOf("昵称：买家小王", "手机号：$buyer")) }

        info.tap("昵称：买家小王")
        // An empty nickname is refused with a toast; the same dialog path is then run again with a
        // real name.
        dialogInput().setText("")
        tapInDialog("确定")
        awaitToast("请输入昵称")
        info.tap("昵称：买家小王")
        dialogInput().setText("小王二号")
        tapInDialog("确定")
        awaitToast("昵称修改成功")
        assertTrue(info.texts().contains("昵称：小王二号"))
        // The new name must reach both the server row and the locally saved user info.
        assertEquals("小王二号", user().get("nickname").asString)
        assertEquals("小王二号", UserManager.getNickName())

        // A temp directory holding one file is set as ggzj.pick.dir before the avatar is tapped,
        // and the saved avatar must then end with that file's name; tearDown clears the property.
        val gallery = Files.createTempDirectory("gallery").toFile()
        gallery.resolve("me.png").writeBytes(byteArrayOf(1, 2, 3))
        System.setProperty("ggzj.pick.dir", gallery.path)
        // The first ImageView in depth-first order is the one tapped as the avatar.
        info.window.decorView.find { it is ImageView }!!.performClick()
        awaitToast("头像修改成功")
        assertTrue(user().get("avatar").asString.endsWith("me.png"))
        assertEquals(user().get("avatar").asString, UserManager.getUserAvatar())
    }

    @Test
    fun feedbackNeedsTextThenIsSubmittedAndCloses() {
        val (app, mine) = mineTab()
        mine.feedbackText.performClick()
        val feedback = follow(app, FeedbackActivity::class.java)
        // Submitting with empty text shows a toast and writes no feedback row.
        feedback.tap("提交")
        awaitToast("请输入反馈内容")
        assertTrue(Store.table("feedbacks").isEmpty())
        (feedback.window.decorView.find { it is EditText } as EditText).setText("希望增加夜间模式")
        feedback.tap("提交")
        awaitToast("提交成功")
        assertTrue(feedback.isFinishing)
        // single() throws on zero rows or more than one, so exactly one feedback row must exist,
        // and its userId must be the buyer's id.
        val row = Store.table("feedbacks").single()
        assertEquals("希望增加夜间模式", row.get("content").asString)
        assertEquals(user().get("id").asString, row.get("userId").asString)
    }

    @Test
    fun redPacketsShowTheTotalAndTheReceivedListAndAnUnclaimedOneIsClaimed() {
        val (app, mine) = mineTab()
        mine.recommendLayout.redPacketText.performClick()
        val packets = follow(app, RedPacketListActivity::class.java)
        // The list is ready once the summary counts one received packet worth 1.00 and the 5.20
        // packet has shown.
        awaitUntil { packets.texts().contains("共收到1个红包，合计1.00元") && packets.texts().contains("5.20元") }
        assertTrue(packets.texts().containsAll(listOf("待领取", "1.00元", "已领取")))
        assertFalse(packets.texts().contains("2.00元"))

        // The received packet's dialog states that it was claimed and has no claim button, only
        // the confirm button.
        packets.tap("1.00元")
        awaitUntil { dialogTexts().contains("1.00元，已领取") }
        assertFalse(dialogTexts().contains("领取"))
        tapInDialog("确定")

        // Claiming the 5.20 packet moves it into the summary, 1 packet at 1.00 plus 5.20 giving 2
        // packets at 6.20, with none left waiting, and the buyer's balance becomes 5.20.
        packets.tap("5.20元")
        awaitUntil { dialogTexts().contains("5.20元，待领取") }
        tapInDialog("领取")
        awaitToast("领取成功")
        awaitUntil { packets.texts().contains("共收到2个红包，合计6.20元") && !packets.texts().contains("待领取") }
        assertEquals("5.20", user().get("balance").asBigDecimal.toPlainString())
    }

    @Test
    fun messagesAreReadDeletedAndClearedAndTheMenuEntryOpensTheSameList() {
        val (app, mine) = mineTab()
        mine.messageImage.performClick()
        val messages = follow(app, MessageCenterActivity::class.java)
        // The unread message shows with a prefix and the other one without.
        awaitUntil { messages.texts().containsAll(listOf("[未读] 订单已发货", "欢迎加入")) }

        messages.tap("[未读] 订单已发货")
        // Opening the unread message shows its body in a dialog and drops the prefix from its row.
        awaitUntil { dialogTexts().contains("您的订单SN1002已发货") }
        awaitUntil { messages.texts().contains("订单已发货") }
        // Deleting from that dialog removes only that message; the other one stays.
        tapInDialog("删除")
        awaitUntil { !messages.texts().contains("订单已发货") }
        assertTrue(messages.texts().contains("欢迎加入"))

        // Clearing asks for confirmation, then the list shows its empty text and the messages
        // table is empty.
        messages.tap("清空")
        tapInDialog("确定")
        awaitUntil { messages.texts().contains("暂无消息") }
        assertTrue(Store.table("messages").isEmpty())

        // the home tab's menu opens the same list
        app.findViewById<HomeMenuView>(R.id.homeMenuView).findViewById<View>(R.id.couponText).performClick()
        // Only the started intent is checked: the home menu's coupon entry must start the message
        // center, which is not opened here.
        assertEquals(MessageCenterActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
