/*
 * Covers screens reached from the Mine and Message tabs: applying to become a partner and paying,
 * a partner's score, the my posts and channel screen, and picking a shop good to advertise.
 * loggedIn() logs a phone in, lets the test change that user's Store record, and then launches the
 * app. tab() clicks a bottom tab and waits for its fragment's view. opened() consumes the
 * application's next start intent, checks its class and builds that activity from it, so every
 * click that starts a screen needs exactly one matching read.
 */
package com.ixsazo.ggzj.mine

import android.Manifest
import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.databinding.ActivityMainBinding
import com.ixsazo.ggzj.databinding.ActivityPartnerBinding
import com.ixsazo.ggzj.databinding.FragmentHomeMessageBinding
import com.ixsazo.ggzj.databinding.FragmentMineBinding
import com.ixsazo.ggzj.databinding.LayoutTitleWhiteBinding
import com.ixsazo.ggzj.loginAs
import com.ixsazo.ggzj.main.closeApps
import com.ixsazo.ggzj.main.launchApp
import com.ixsazo.ggzj.main.shownTexts
import com.ixsazo.ggzj.main.tapInDialog
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.startBackend
import com.ixsazo.ggzj.ui.main.HomeMessageFragment
import com.ixsazo.ggzj.ui.main.MainActivity
import com.ixsazo.ggzj.ui.main.MineFragment
import com.ixsazo.ggzj.ui.mine.business.SelectAdGoodActivity
import com.ixsazo.ggzj.ui.mine.distribution.DistributionPayActivity
import com.ixsazo.ggzj.ui.mine.distribution.PartnerActivity
import com.ixsazo.ggzj.ui.mine.distribution.PartnerDetailActivity
import com.ixsazo.ggzj.ui.mine.message.PersonalMessageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.backend.Store

@RunWith(RobolectricTestRunner::class)
class MineMessageScreensTest {
    /**
     * Phone numbers of the two accounts. The owner account is the one expected to see the
     * advertising entry for shop 701.
     */
    private val buyer = "13800000010"
    private val owner = "13800000950"

    /**
     * Before each test: startBackend, no saved user, and a fixed location through the ggzj.*
     * properties.
     */
    @Before
    fun setUp() {
        startBackend()
        UserManager.clearUserInfo()
        System.setProperty("ggzj.lat", "27.7")
        System.setProperty("ggzj.lng", "106.9")
        System.setProperty("ggzj.city", "遵义市")
    }

    /**
     * Destroys the launched apps, then clears the user and the properties set in setUp.
     */
    @After
    fun tearDown() {
        closeApps()
        UserManager.clearUserInfo()
        listOf("ggzj.lat", "ggzj.lng", "ggzj.city").forEach { System.clearProperty(it) }
    }

    /** Logs in as phone, with its stand-in user record changed by edit, and starts the app. */
    private fun loggedIn(phone: String, edit: (JsonObject) -> Unit = {}): MainActivity {
        // The !! on find relies on loginAs having left a users row for phone. The edit runs before
        // launchApp, so the app starts with the changed record.
        UserManager.saveUserInfo(loginAs(phone))
        edit(Store.find("users", "phone", phone)!!)
        UserManager.saveAgreePermission(true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        return launchApp()
    }

    /**
     * Clicks the tab button picked out by `button`, then waits until the fragment tagged `tag` has
     * a view.
     */
    private fun MainActivity.tab(button: (ActivityMainBinding) -> android.view.View, tag: String): Fragment {
        button(ActivityMainBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))).performClick()
        awaitUntil { supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return supportFragmentManager.findFragmentByTag(tag)!!
    }

    private fun MainActivity.mine() = FragmentMineBinding.bind(tab({ it.mineButton }, MineFragment.TAG).view!!)

    /** The screen the app asked to start last, created and shown. */
    private fun <T : Activity> opened(cls: Class<T>): T {
        // The intent is consumed here, so a second call reads the intent started after it.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun partnerApplicationNeedsTheAgreementThenOpensThePartnersPaymentWithTheInviteCode() {
        // toBePartner gets its click listener some time after the Mine tab shows, hence the wait.
        val mine = loggedIn(buyer).mine()
        awaitUntil { mine.recommendLayout.toBePartner.hasOnClickListeners() }
        mine.recommendLayout.toBePartner.performClick()
        val partner = ActivityPartnerBinding.bind(opened(PartnerActivity::class.java).findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // The partner form shows the logged-in phone number.
        assertEquals(buyer, partner.phoneText.text.toString())

        // Confirming while the agreement box is unchecked only shows a toast, and nothing is
        // started.
        partner.codeEdit.setText("INV88")
        partner.confirmButton.performClick()
        assertEquals("请先阅读并同意合伙人协议", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        partner.cbAgreement.isChecked = true
        partner.confirmButton.performClick()
        val pay = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(DistributionPayActivity::class.java.name, pay.component!!.className)
        // Once the box is checked, confirm starts DistributionPayActivity with the typed invite
        // code and type "2".
        assertEquals(listOf("INV88", "2"), listOf(pay.getStringExtra("inviteCode"), pay.getStringExtra("type")))
        val screen = Robolectric.buildActivity(DistributionPayActivity::class.java, pay).setup().get()
        // The payment screen must show the partner plan name and its monthly price.
        awaitUntil { screen.window.decorView.shownTexts().containsAll(listOf("开通合伙人", "99.00元/月")) }
    }

    @Test
    fun aPartnerSeesTheirScore() {
        // memberType "2" and a score of 1200 are set before launch. toBePartner then opens
        // PartnerDetailActivity, and that screen shows the score.
        val mine = loggedIn(buyer) { it.addProperty("memberType", "2"); it.addProperty("score", 1200) }.mine()
        awaitUntil { mine.recommendLayout.toBePartner.hasOnClickListeners() }
        mine.recommendLayout.toBePartner.performClick()
        val detail = opened(PartnerDetailActivity::class.java)
        awaitUntil { detail.findViewById<TextView>(R.id.contentText).text.contains("成长积分：1200") }
    }

    @Test
    fun myPostsAndAChannelOpenOnTheChannelsWithTheChosenOneSelected() {
        val app = loggedIn(buyer)
        val message = FragmentHomeMessageBinding.bind(app.tab({ it.messageButton }, HomeMessageFragment.TAG).view!!)
        // Each triple gives how the screen is opened, the title expected and the tab index that
        // must be selected. mineImage opens 我的发布 on tab 0, and 出租 in the more menu opens 信息频道 on
        // tab 1.
        for ((open, title, selected) in listOf(
            Triple({ message.mineImage.performClick() }, "我的发布", 0),
            Triple({ awaitUntil { message.moreImage.hasOnClickListeners() }; message.moreImage.performClick(); tapInDialog("出租") }, "信息频道", 1))) {
            open()
            val screen = opened(PersonalMessageActivity::class.java)
            assertEquals(title, LayoutTitleWhiteBinding.bind(screen.findViewById(R.id.titleLayout)).tvTitle.text.toString())
            val tabs = screen.findViewById<TabLayout>(R.id.tabLayout)
            awaitUntil { tabs.tabCount == 4 }
            // Both entries show the same four channel tabs; only the title and the selected tab
            // differ.
            assertEquals(listOf("求购", "出租", "招聘", "供需"), (0 until 4).map { tabs.getTabAt(it)!!.text.toString() })
            // The ViewPager page and the selected tab must agree on the chosen index.
            assertEquals(selected, screen.findViewById<ViewPager>(R.id.viewpager).currentItem)
            assertEquals(selected, tabs.selectedTabPosition)
        }
    }

    @Test
    fun anApprovedShopOwnerPicksOneOfTheShopsGoodsToAdvertise() {
        // Shop 701 gets auditStatus "3", and three goods are added: two in shop 701 and one in
        // shop 702. Only shop 701's two goods must be listed for the owner, in insertion order.
        Store.byId("shops", "701").addProperty("auditStatus", "3")
        for ((id, shop, name) in listOf(Triple("g1", "701", "纯棉衬衫"), Triple("g2", "702", "别家的鞋"), Triple("g3", "701", "牛仔裤"))) {
            Store.add("goods", JsonObject().apply { addProperty("id", id); addProperty("shopId", shop); addProperty("name", name) })
        }
        val mine = loggedIn(owner).mine()
        awaitUntil { mine.recommendLayout.toAdText.hasOnClickListeners() }
        // With the shop approved, the advertising entry is shown and becomes clickable.
        assertTrue(mine.recommendLayout.toAdText.isShown)
        mine.recommendLayout.toAdText.performClick()
        val select = opened(SelectAdGoodActivity::class.java)
        val list = select.findViewById<RecyclerView>(R.id.recyclerView)
        awaitUntil { list.adapter!!.itemCount == 2 }
        // Laid out at 1080×1920 so holders exist for both rows.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val rows = (0 until 2).map { list.findViewHolderForAdapterPosition(it)!!.itemView as TextView }
        assertEquals(listOf("纯棉衬衫", "牛仔裤"), rows.map { it.text.toString() })
        // Picking the second row finishes the screen with RESULT_OK, and the result carries that
        // good's id g3 and its name.
        rows[1].performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(select).resultCode)
        assertEquals(listOf("g3", "牛仔裤"), listOf(shadowOf(select).resultIntent.getStringExtra("id"), shadowOf(select).resultIntent.getStringExtra("name")))
        assertTrue(select.isFinishing)
    }
}
