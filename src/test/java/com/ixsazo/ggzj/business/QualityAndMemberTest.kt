/*
 * Opens quality-shop and member screens from the Mine tab and checks what they show and what they
 * write to the Store and Billing. Each test gets a fresh backend in setUp. The private mineTab
 * helper logs in, applies an optional edit to the user's Store record, launches the app and waits
 * for the Mine page data. shopType "1" leads to the deposit intro, where payment fails and the
 * shop stays ordinary. shopType "2" leads to the quality screen, where refunding the deposit sets
 * the type back to "1".
 */
package com.ixsazo.ggzj.business

import com.ixsazo.ggzj.awaitToast
import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.databinding.ActivityMainBinding
import com.ixsazo.ggzj.databinding.FragmentMineBinding
import com.ixsazo.ggzj.loginAs
import com.ixsazo.ggzj.main.closeApps
import com.ixsazo.ggzj.main.launchApp
import com.ixsazo.ggzj.main.shownTexts
import com.ixsazo.ggzj.main.tapInDialog
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.startBackend
import com.ixsazo.ggzj.ui.main.MineFragment
import com.ixsazo.ggzj.ui.mine.business.QualityBusinessActivity
import com.ixsazo.ggzj.ui.mine.business.QualityShopIntroActivity
import com.ixsazo.ggzj.ui.mine.distribution.MemberCenterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.backend.Store
import standin.billing.Billing

@RunWith(RobolectricTestRunner::class)
class QualityAndMemberTest {
    private val owner = "13800000950"
    /**
     * A getter, so each use fetches shop 701 from the current Store, the one restarted in setUp.
     */
    private val shop get() = Store.byId("shops", "701")

    /**
     * Runs before each test: a fresh backend and no saved user, so the login in mineTab is the
     * only one.
     */
    @Before
    fun setUp() {
        startBackend()
        UserManager.clearUserInfo()
    }

    @After
    fun tearDown() {
        closeApps()
        UserManager.clearUserInfo()
    }

    /** Logs in as phone, with its stand-in user record changed by edit, and opens the Mine tab once its page data is in. */
    private fun mineTab(phone: String, edit: (JsonObject) -> Unit = {}): FragmentMineBinding {
        // The edit is applied after login but before launchApp, so the Mine page's first load
        // already sees the changed record.
        UserManager.saveUserInfo(loginAs(phone))
        edit(Store.find("users", "phone", phone)!!)
        UserManager.saveAgreePermission(true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val app = launchApp()
        ActivityMainBinding.bind(app.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).mineButton.performClick()
        awaitUntil { app.supportFragmentManager.findFragmentByTag(MineFragment.TAG)?.view != null }
        val mine = FragmentMineBinding.bind(app.supportFragmentManager.findFragmentByTag(MineFragment.TAG)!!.view!!)
        // A click listener on toBePartner is used as the sign that the Mine page data has been
        // shown.
        awaitUntil { mine.recommendLayout.toBePartner.hasOnClickListeners() }
        return mine
    }

    /**
     * Looks only at direct children and returns the first TextView with exactly this text; first
     * throws if there is none.
     */
    private fun View.button(text: String): View =
        (this as ViewGroup).let { g -> (0 until g.childCount).map { g.getChildAt(it) } }.first { (it as? TextView)?.text == text }

    @Test
    fun anOrdinaryShopSeesTheDepositPriceAndApplyingStaysUnpaid() {
        shop.addProperty("shopType", "1")
        mineTab(owner).businessCenterView.findViewById<View>(R.id.qualityShopText).performClick()
        val intro = opened(QualityShopIntroActivity::class.java).get()
        val content = intro.findViewById<View>(R.id.contentLayout)
        awaitUntil { content.shownTexts().contains("保证金：¥2000.00") }

        // The payment fails with code -1, yet a deposit row stays behind with status "0" and
        // payType "wx", and shopType does not change.
        content.button("微信支付").performClick()
        awaitToast("支付失败(-1)")
        val deposit = Store.table("deposits").single()
        assertEquals(listOf("701", "0", "wx"), listOf("shopId", "status", "payType").map { deposit.get(it).asString })
        // The last Billing request must start with "wx:wx", then the deposit's orderSn, then a
        // comma.
        assertTrue(Billing.requests.last().startsWith("wx:wx" + deposit.get("orderSn").asString + ","))
        assertEquals("1", shop.get("shopType").asString)
    }

    @Test
    fun aQualityBusinessConfirmsAndTakesItsDepositBack() {
        shop.addProperty("shopType", "2")
        mineTab(owner).businessCenterView.findViewById<View>(R.id.qualityShopText).performClick()
        val quality = opened(QualityBusinessActivity::class.java).get()
        quality.findViewById<View>(R.id.contentLayout).button("退保证金").performClick()
        // Nothing is written to the shop before the dialog is confirmed.
        assertEquals("2", shop.get("shopType").asString)
        tapInDialog("确定")
        awaitUntil { quality.isFinishing }
        assertEquals("1", shop.get("shopType").asString)
        assertEquals("保证金已退还", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aMemberSeesTheirNameScoreAndSharePoster() {
        // Makes the user a member with score 3000 before launch; the centre is expected to show
        // the nickname and 成长积分：3000.
        val mine = mineTab("13800001460") { it.addProperty("memberType", "1"); it.addProperty("score", 3000) }
        mine.recommendLayout.memberCenterText.performClick()
        val center = opened(MemberCenterActivity::class.java).get()
        val content = center.findViewById<ViewGroup>(R.id.contentLayout)
        awaitUntil { content.shownTexts().containsAll(listOf(UserManager.getNickName(), "成长积分：3000")) }
        // Glide puts this tag on a view once it targets that view with a load, so the wait checks
        // that a picture request was made for the fourth child.
        awaitUntil { content.getChildAt(3).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null }
    }
}
