/*
 * Checks the non-member center. With a score of 5000 it must show 5000/20000, a 25 percent
 * progress bar and a monthly price. Buying through WeChat must record a request, an order with
 * status 0 and a failure toast, while both screens stay open. The greeting test shifts the default
 * time zone so the clock reads a chosen hour. restoreZone puts the original zone back after every
 * test.
 */
package com.ixsazo.ggzj.settings

import com.ixsazo.ggzj.awaitToast
import android.widget.ProgressBar
import android.widget.TextView
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.startBackend
import com.ixsazo.ggzj.ui.mine.distribution.DistributionPayActivity
import com.ixsazo.ggzj.ui.mine.distribution.NonMemberCenterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.Store
import standin.billing.Billing
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class MembershipTest {
    private val phone = "13800001401"
    /**
     * The default zone is captured when the test instance is created, before any test changes it,
     * so restoreZone can reinstate it.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        startBackend()
        loginUser(phone)
    }

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    private fun NonMemberCenterActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun nonMemberSeesScorePriceAndBenefitsAndBuyingStaysUnpaid() {
        Store.find("users", "phone", phone).addProperty("score", 5000)
        val center = launch(NonMemberCenterActivity::class.java)
        awaitUntil { center.text(R.id.countText) == "5000/20000" && center.text(R.id.priceText) == "19.90元/月" }
        // 5000 out of 20000 is 25 percent.
        assertEquals(25, center.findViewById<ProgressBar>(R.id.progressBar).progress)
        // Polls until Glide has set its custom view target tag on twoImage, meaning an image load
        // was started for that view.
        awaitUntil { center.findViewById<android.view.View>(R.id.twoImage).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null }

        center.findViewById<TextView>(R.id.openText).performClick()
        val pay = follow(center, DistributionPayActivity::class.java)
        pay.findViewById<android.view.View>(R.id.contentLayout).withText("微信支付").performClick()
        awaitToast("支付失败")
        // The last billing request begins with wx:wxM, so it went through the WeChat channel.
        assertTrue(Billing.requests.last().startsWith("wx:wxM"))
        assertEquals("0", Store.table("memberOrders").single().get("status").asString)
        assertTrue(!pay.isFinishing && !center.isFinishing)
    }

    /** Runs the screen with the clock at this hour of the day. */
    private fun greetingAt(hour: Int): String {
        // The current UTC hour is the base the wanted hour is measured from.
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC"))[Calendar.HOUR_OF_DAY]
        // Kotlin's % can be negative, so adding 24 and taking % again keeps the offset in 0..23.
        // For hour 9 at UTC 23: ((9-23)%24+24)%24 = 10.
        val offset = ((hour - utcHour) % 24 + 24) % 24
        // Offsets above 14 wrap to negative ones, which stay within real GMT offsets. For hour 21
        // at UTC 3 the offset is 18, which becomes GMT-6. For the earlier example, 10 stays
        // GMT+10.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", if (offset > 14) offset - 24 else offset)))
        return launch(NonMemberCenterActivity::class.java).text(R.id.titleText)
    }

    @Test
    fun morningGreetsGoodMorningAndEveryHourFromNoonGoodAfternoon() {
        // Hour 9 gives the morning greeting, while 12 and 21 both give the afternoon one.
        assertEquals("用户1401，早上好！", greetingAt(9))
        assertEquals("用户1401，下午好！", greetingAt(12))
        assertEquals("用户1401，下午好！", greetingAt(21))
    }
}
