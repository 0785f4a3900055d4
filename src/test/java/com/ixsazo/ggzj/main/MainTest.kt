/*
 * Drives MainActivity under Robolectric through first-run consent, location and the ad dialog, tab
 * switching, the home, Mine and Message tabs, and the badge counts. Each test starts from the
 * reset in setUp and launches the app with launchApp, appController or agreed(). It clicks views
 * reached through view binding, then checks either the texts shown or the class name of the
 * activity the app asked to start next. tearDown closes every launched app and clears the same
 * user, cart and property state, so no test sees another's leftovers.
 */
package com.ixsazo.ggzj.main

import androidx.recyclerview.widget.RecyclerView
import com.ixsazo.ggzj.R
import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.data.event.CartUpdateEvent
import com.ixsazo.ggzj.data.good.CartInfo
import com.ixsazo.ggzj.data.home.HomeMessageCountInfo
import com.ixsazo.ggzj.databinding.ActivityMainBinding
import com.ixsazo.ggzj.ui.vr.VRFragment
import com.ixsazo.ggzj.databinding.FragmentHomeMessageBinding
import com.ixsazo.ggzj.databinding.FragmentHomeTestBinding
import com.ixsazo.ggzj.databinding.FragmentMineBinding
import com.ixsazo.ggzj.loginAs
import com.ixsazo.ggzj.manager.CartManager
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.startBackend
import com.ixsazo.ggzj.ui.home.HomeFragmentV2
import com.ixsazo.ggzj.ui.home.wall.MessageWallRedPacketPopup
import com.ixsazo.ggzj.ui.main.CartFragment
import com.ixsazo.ggzj.ui.main.HomeMessageFragment
import com.ixsazo.ggzj.ui.main.MainActivity
import com.ixsazo.ggzj.ui.main.MineFragment
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.Store

@RunWith(RobolectricTestRunner::class)
class MainTest {
    /**
     * Phone number used to log the buyer in; memberAndPartnerEntriesFollowTheMemberType also looks
     * the buyer up in the Store's users table by this value.
     */
    private val buyer = "13800000010"

    /**
     * Runs before each test: startBackend first, then no logged-in user and an empty cart. The
     * ggzj.* properties give the location, and the tests expect the home city text to equal the
     * ggzj.city value.
     */
    @Before
    fun setUp() {
        startBackend()
        UserManager.clearUserInfo()
        CartManager.saveCartInfoList(mutableListOf())
        System.setProperty("ggzj.lat", "27.7")
        System.setProperty("ggzj.lng", "106.9")
        System.setProperty("ggzj.city", "遵义市")
    }

    /**
     * closeApps destroys every activity built through appController, including those from
     * launchApp and agreed(). The user, the cart and the ggzj.* properties are then cleared so
     * nothing carries into the next test.
     */
    @After
    fun tearDown() {
        closeApps()
        UserManager.clearUserInfo()
        CartManager.saveCartInfoList(mutableListOf())
        listOf("ggzj.lat", "ggzj.lng", "ggzj.city").forEach { System.clearProperty(it) }
    }

    /**
     * Launches as a returning user: consent is saved and fine location is granted, so no first-run
     * dialog has to be tapped before the test reaches the tabs.
     */
    private fun agreed(): MainActivity {
        UserManager.saveAgreePermission(true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        return launchApp()
    }

    /**
     * The content root's first child is the main layout; binding it gives the tab buttons and the
     * badge texts.
     */
    private fun MainActivity.tabs() = ActivityMainBinding.bind((findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))
    /**
     * Waits until the fragment manager holds a fragment under tag, so the !! that follows only
     * fails if that fragment is removed in between.
     */
    private fun MainActivity.tab(tag: String): Fragment {
        awaitUntil { supportFragmentManager.findFragmentByTag(tag) != null }
        return supportFragmentManager.findFragmentByTag(tag)!!
    }
    /**
     * Pops the next intent recorded for this activity and returns its target class name, or null
     * if nothing was started. Each call consumes one intent, so every click that starts a screen
     * needs its own call, in order.
     */
    private fun MainActivity.nextStarted() = shadowOf(this).nextStartedActivity?.component?.className
    private fun MainActivity.texts() = window.decorView.shownTexts()
    /**
     * The !! assumes the home fragment already has its view once it can be found by tag.
     */
    private fun MainActivity.home() = FragmentHomeTestBinding.bind(tab(HomeFragmentV2.TAG).view!!)

    @Test
    fun refusingTheFirstRunConsentClosesTheApp() {
        // No saved consent, so launching shows the first-run location dialog.
        val refused = launchApp()
        assertTrue(dialogTexts().contains("为了向您推荐附近的商品和商家，需要使用您的位置信息"))
        tapInDialog("不同意")
        assertTrue(refused.isFinishing)
    }

    @Test
    fun startLocatesShowsTheAdOnceSwitchesTabsAndBackGoesHome() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // appController is used instead of launchApp so this test can pause and resume the same
        // activity later.
        val controller = appController().setup()
        val app = controller.get()
        tapInDialog("同意")
        awaitUntil { app.home().cityText.text.toString() == "遵义市" }
        assertEquals("遵义市", UserManager.currentSelectCity)
        // getShownDialogs also keeps dialogs already dismissed, so a count of 2 is the consent
        // dialog plus one more.
        awaitUntil { ShadowDialog.getShownDialogs().size == 2 }
        // A pause and resume cycle must not show that second dialog again, so the count must still
        // be 2 afterwards.
        controller.pause().resume()
        awaitUntil { true }
        assertEquals(2, ShadowDialog.getShownDialogs().size)

        val tabs = app.tabs()
        // Clicks every tab, ending on home. After each click, only that tab's fragment may be
        // visible, so switching must hide the previous tab.
        for ((button, tag) in listOf(tabs.messageButton to HomeMessageFragment.TAG,
            tabs.vRButton to VRFragment.TAG, tabs.mineButton to MineFragment.TAG, tabs.cartButton to CartFragment.TAG, tabs.homeButton to HomeFragmentV2.TAG)) {
            button.performClick()
            awaitUntil { app.tab(tag).isVisible }
            assertEquals(listOf(tag), app.supportFragmentManager.fragments.filter { it.isVisible }.mapNotNull { it.tag })
        }
        // Back on the main screen starts a CATEGORY_HOME intent. The activity keeps running
        // instead of finishing.
        app.onBackPressed()
        val home = shadowOf(app).nextStartedActivity
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME))
        assertFalse(app.isFinishing)
    }

    @Test
    fun homeLoadsItsSectionsAndItsEntriesOpenTheirScreens() {
        val app = agreed()
        // Waits until the notice, live, goods and category texts from the backend are all shown,
        // so the entries below have their data.
        awaitUntil { app.texts().containsAll(listOf("平台公告：春节期间正常发货", "展商直播间", "脐橙 5斤装", "陶瓷餐具套装", "服饰")) }
        val home = app.home()
        // Each click is followed by nextStarted, which consumes that click's intent before the
        // next click is made.
        home.marqueeView.performClick()
        assertEquals("com.ixsazo.ggzj.ui.home.nearby.HomeNoticeDetailActivity", app.nextStarted())
        // setUp leaves no user logged in, and in that state nearbyShopText is expected to start
        // LoginActivity. Every other entry opens its own screen.
        for ((entry, screen) in listOf(home.nearbyShopText to "ui.login.LoginActivity", home.liveText to "ui.main.live.publish.PublishGgzjLiveActivity", home.watchExhibitionText to "ui.home.exhibition.WatchExhibitionActivity",
            home.exhibitionEntranceText to "ui.home.nearby.HomeDemandListActivity", home.findPersonText to "ui.home.find.FindPersonActivity",
            home.inviteText to "ui.home.invite.HomeInviteFriendActivity", home.searchLayout to "ui.home.HomeSearchActivity")) {
            entry.performClick()
            assertEquals("com.ixsazo.ggzj.$screen", app.nextStarted())
        }
        home.loginButton.performClick()
        assertEquals("com.ixsazo.ggzj.ui.login.LoginActivity", app.nextStarted())
        // toTopImage must return the scroller to scrollY 0.
        home.toTopImage.performClick()
        assertEquals(0, home.scrollerLayout.scrollY)
    }

    @Test
    fun memberAndPartnerEntriesFollowTheMemberType() {
        // Each triple is memberType, the partner screen and the member screen. Type 0 gives
        // PartnerActivity and NonMemberCenterActivity, type 1 gives PartnerActivity and
        // MemberCenterActivity, and type 2 gives PartnerDetailActivity and MemberCenterActivity.
        for ((type, partner, member) in listOf(Triple("0", "PartnerActivity", "NonMemberCenterActivity"),
            Triple("1", "PartnerActivity", "MemberCenterActivity"), Triple("2", "PartnerDetailActivity", "MemberCenterActivity"))) {
            // startBackend runs again each round. If the buyer's users row is absent, loginAs is
            // called first and the !! relies on the row existing afterwards.
            startBackend()
            Store.find("users", "phone", buyer)?.addProperty("memberType", type) ?: run {
                loginAs(buyer); Store.find("users", "phone", buyer)!!.addProperty("memberType", type)
            }
            // The login result is saved after memberType is set, then a new activity is launched
            // for this round.
            UserManager.saveUserInfo(loginAs(buyer))
            val app = agreed()
            val home = app.home()
            // Waits until partnerText has a click listener before clicking it; the memberText and
            // openShopText clicks that follow have no wait of their own.
            awaitUntil { home.partnerText.hasOnClickListeners() }
            home.partnerText.performClick()
            assertEquals("com.ixsazo.ggzj.ui.mine.distribution.$partner", app.nextStarted())
            home.memberText.performClick()
            assertEquals("com.ixsazo.ggzj.ui.mine.distribution.$member", app.nextStarted())
            home.openShopText.performClick()
            assertEquals("com.ixsazo.ggzj.ui.mine.business.OpenShopActivity", app.nextStarted())
        }
    }

    @Test
    fun mineOffersLoginThenShowsProfileOrdersAndFundsAndOpensItsEntries() {
        // First half runs logged out: the name text reads 登录/注册 and a tap on it opens
        // LoginActivity.
        val out = agreed()
        out.tabs().mineButton.performClick()
        val loggedOut = FragmentMineBinding.bind(out.tab(MineFragment.TAG).view!!)
        assertEquals("登录/注册", loggedOut.nameText.text.toString())
        loggedOut.nameText.performClick()
        assertEquals("com.ixsazo.ggzj.ui.login.LoginActivity", out.nextStarted())

        // Logs in and launches a second activity. The first one stays alive until closeApps runs
        // in tearDown.
        UserManager.saveUserInfo(loginAs(buyer))
        val app = agreed()
        app.tabs().mineButton.performClick()
        val mine = FragmentMineBinding.bind(app.tab(MineFragment.TAG).view!!)
        // The 待付款(1) label is the wait signal. The other three order counts are checked at once
        // after it appears.
        awaitUntil { app.texts().contains("待付款(1)") }
        assertTrue(app.texts().containsAll(listOf("待发货(1)", "待收货(1)", "待评价(1)")))
        // fundImage toggles the balance text. The first click masks it with ******, and the second
        // shows 0.00 again.
        mine.fundImage.performClick()
        assertTrue(mine.balanceText.text.contains("******"))
        mine.fundImage.performClick()
        assertTrue(mine.balanceText.text.contains("0.00"))
        for ((entry, screen) in listOf(mine.settingImage to "ui.mine.setting.SettingActivity", mine.myWalletText to "ui.mine.wallet.MyWalletActivity",
            mine.cartInfoText to "ui.cart.CartActivity", mine.collectText to "ui.mine.MyCollectActivity")) {
            entry.performClick()
            assertEquals("com.ixsazo.ggzj.$screen", app.nextStarted())
        }
        // Takes the shown label that starts with 待付款, finds the view holding exactly that text and
        // clicks it, which must open the order list.
        app.texts().first { it.startsWith("待付款") }.let { label -> app.window.decorView.findViewWithText(label).performClick() }
        assertEquals("com.ixsazo.ggzj.ui.mine.order.OrderListActivity", app.nextStarted())
    }

    @Test
    fun messageTabListsChannelsOpensMoreChannelsAndTheRedPacketPopup() {
        // Logs the buyer in for the Message tab: it shows three channel tabs, the more menu's 出租
        // entry opens PersonalMessageActivity, and grabRedPacketImage shows the red-packet popup.
        UserManager.saveUserInfo(loginAs(buyer))
        val app = agreed()
        app.tabs().messageButton.performClick()
        val message = FragmentHomeMessageBinding.bind(app.tab(HomeMessageFragment.TAG).view!!)
        awaitUntil { message.tabLayout.tabCount == 3 }
        // The more button's click listener is waited on separately from the tab count.
        awaitUntil { message.moreImage.hasOnClickListeners() }
        message.moreImage.performClick()
        tapInDialog("出租")
        assertEquals("com.ixsazo.ggzj.ui.mine.message.PersonalMessageActivity", app.nextStarted())
        message.grabRedPacketImage.performClick()
        // Waits for a dialog that is still showing and whose view tree contains a
        // MessageWallRedPacketPopup.
        awaitUntil { ShadowDialog.getShownDialogs().any { d -> d.isShowing && d.window!!.decorView.has(MessageWallRedPacketPopup::class.java) } }
        // the popup's packet list is loaded before the test ends
        val popup = ShadowDialog.getShownDialogs().first { it.window!!.decorView.has(MessageWallRedPacketPopup::class.java) }
        // A null adapter counts as 0 items, so the wait holds until the popup's list binds data.
        awaitUntil { (popup.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun badgesShowTheCountUpTo99AndCartTabShowsTheCart() {
        val app = agreed()
        val tabs = app.tabs()
        // Badge rule: 150 shows 99+, 99 shows 99, and 0 hides the text with GONE.
        app.showMessageCount(HomeMessageCountInfo(150))
        assertEquals("99+", tabs.messageCountText.text.toString())
        app.showMessageCount(HomeMessageCountInfo(99))
        assertEquals("99", tabs.messageCountText.text.toString())
        app.showMessageCount(HomeMessageCountInfo(0))
        assertEquals(View.GONE, tabs.messageCountText.visibility)
        // A hundred empty CartInfo objects parsed from {} fill the cart. Posting CartUpdateEvent
        // is followed by the assertion with no wait, and 100 is above 99, so the badge reads 99+.
        CartManager.saveCartInfoList(MutableList(100) { Gson().fromJson("{}", CartInfo::class.java) })
        EventBus.getDefault().post(CartUpdateEvent())
        assertEquals("99+", tabs.cartCountText.text.toString())
        tabs.cartButton.performClick()
        awaitUntil { app.tab(CartFragment.TAG).isVisible }
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly. A subtree with no
     * match throws NoSuchElementException, and runCatching turns that into null so the search goes
     * on. If nothing matches anywhere, first() throws.
     */
    private fun View.findViewWithText(text: String): View =
        if (this is ViewGroup) (0 until childCount).asSequence().mapNotNull { runCatching { getChildAt(it).findViewWithText(text) }.getOrNull() }.first()
        else if ((this as? android.widget.TextView)?.text?.toString() == text) this else throw NoSuchElementException()

    /**
     * True if this view or any descendant is an instance of cls.
     */
    private fun View.has(cls: Class<*>): Boolean =
        cls.isInstance(this) || (this is ViewGroup && (0 until childCount).any { getChildAt(it).has(cls) })
}
