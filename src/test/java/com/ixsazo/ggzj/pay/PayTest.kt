/*
 * Covers payments through the Billing module. Billing records each request in Billing.requests,
 * and both tests expect it to end unpaid. The first test checks that ExhibitionPayPopup reports
 * the chosen way and dismisses itself. It then calls PayManager's WeChat and Alipay entry points
 * and expects both request strings plus two failure callbacks carrying Billing.UNPAID. The second
 * test runs WalletPayActivity and expects a recorded request, a WalletPaySuccessEvent with
 * isPaySuccess false, a failure toast, and the screen left open.
 */
package com.ixsazo.ggzj.pay

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.data.event.WalletPaySuccessEvent
import com.ixsazo.ggzj.manager.PayManager
import com.ixsazo.ggzj.ui.home.exhibition.view.ExhibitionPayPopup
import com.ixsazo.ggzj.ui.mine.wallet.WalletPayActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.billing.Billing

@RunWith(RobolectricTestRunner::class)
class PayTest {
    /**
     * A plain set-up activity serves as the context for the popup and the source of startActivity.
     * JUnit builds a new one for each test instance.
     */
    private val from: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The listener appends each callback as a string in call order, so one list comparison checks
     * both the outcomes and their order.
     */
    private val results = mutableListOf<String>()
    private val listener = object : PayManager.OnPayResultListener {
        override fun onPaySuccess() {
            results.add("success")
        }

        override fun onPayCancel() {
            results.add("cancel")
        }

        override fun onPayFailure(errCode: Int) {
            results.add("failure $errCode")
        }
    }

    @Test
    fun chosenPayWayGoesToBillingAndComesBackUnpaid() {
        val ways = mutableListOf<String>()
        val popup = ExhibitionPayPopup(from).apply { setResultBlock { ways.add(it) } }
        popup.show()
        popup.findViewById<View>(R.id.wxPayText).performClick()
        // Idling the main looper lets pending main-thread work from the click run before ways and
        // isDismiss are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("wx"), ways)
        assertTrue(popup.isDismiss)

        // Clearing drops requests recorded earlier in the process, so the list holds only the two
        // calls below.
        Billing.requests.clear()
        PayManager.getInstance().doWxPay(from, "prepay1", "nonce", "1700000000", "sign1", listener)
        PayManager.getInstance().doAliPay(from, "order=1", listener)
        // Each request is a channel prefix followed by the arguments. The four WeChat arguments
        // are joined by commas in the order they were passed.
        assertEquals(listOf("wx:prepay1,nonce,1700000000,sign1", "zfb:order=1"), Billing.requests)
        assertEquals(listOf("failure ${Billing.UNPAID}", "failure ${Billing.UNPAID}"), results)
    }

    @Test
    fun walletPayIsRefusedAndReportedUnpaid() {
        val events = mutableListOf<WalletPaySuccessEvent>()
        // An anonymous object with an @Subscribe method collects the events. It is registered
        // before the pay starts and unregistered right after the click, so only that click's event
        // is captured.
        val subscriber = object {
            @Subscribe
            fun onEvent(event: WalletPaySuccessEvent) {
                events.add(event)
            }
        }
        EventBus.getDefault().register(subscriber)
        Billing.requests.clear()
        WalletPayActivity.startActivity(from, "9.90", "sign2")
        // The pay activity is built from the intent the host's shadow recorded, which carries the
        // amount and sign given to startActivity.
        val pay = Robolectric.buildActivity(WalletPayActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        assertEquals("支付金额：¥9.90", pay.findViewById<TextView>(R.id.contentText).text.toString())

        pay.findViewById<View>(R.id.submitButton).performClick()
        EventBus.getDefault().unregister(subscriber)
        assertEquals(listOf("ggzj:sign2"), Billing.requests)
        assertFalse(events.single().isPaySuccess)
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
        // A failed wallet payment leaves the pay screen open.
        assertFalse(pay.isFinishing)
    }
}
