/*
 * Exercises the buyer's cart and cart checkout against Store, using a tall screen qualifier. setUp
 * starts the backend, logs in BUYER and clears Billing.requests, so a test can assert exactly one
 * payment request. The first test fills the cart with addToCart and checks shop grouping, quantity
 * bounds, a spec change and the hand-off to CartConfirmOrderActivity. The second opens the confirm
 * screen directly with cartList's entries and checks the default address, freight, address picking
 * through an activity result, order creation and the refusal when no address exists.
 */
package com.ixsazo.ggzj.buyer

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.ixsazo.commonlib.data.AddressInfo
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.loginAs
import com.ixsazo.ggzj.startBackend
import com.ixsazo.ggzj.ui.cart.CartActivity
import com.ixsazo.ggzj.ui.cart.CartConfirmOrderActivity
import com.ixsazo.ggzj.ui.cart.view.CartChildGoodView
import com.ixsazo.ggzj.ui.cart.view.CartSpecificationView
import com.ixsazo.ggzj.ui.mine.setting.AddressActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.backend.Store
import standin.billing.Billing

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h4000dp")
class BuyerCartTest {
    @Before
    fun setUp() {
        startBackend()
        loginAs(BUYER)
        Billing.requests.clear()
    }

    /**
     * Reads a TextView's current text as a plain String.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun cartShowsShopsKeepsCountWithinBoundsChangesSpecAndChecksOut() {
        addToCart("101", "k1")
        addToCart("102", "k3")
        val cart = open(CartActivity::class.java)
        awaitUntil { cart.window.decorView.all<CartChildGoodView>().size == 2 }
        val rows = cart.window.decorView.all<CartChildGoodView>()
        // Each goods row's parent holds the shop header, and its first TextView is the shop name;
        // the two shops must appear in this order.
        assertEquals(listOf("果园小店", "衣橱"), rows.map { (it.parent as View).all<TextView>()[0].text.toString() })

        // The first row is at quantity 1, so subtracting is refused with the minimum toast.
        rows[0].findViewById<View>(R.id.subtractText).performClick()
        assertEquals("最少购买1件哦！", ShadowToast.getTextOfLatestToast())
        rows[0].findViewById<View>(R.id.numText).performClick()
        // Entering 100000 is one over the 99999 cap, so the quantity dialog must refuse it.
        ShadowDialog.getLatestDialog().window!!.decorView.all<android.widget.EditText>()[0].setText("100000")
        tapInDialog("确定")
        assertEquals("最多只能买99999件哦！", ShadowToast.getTextOfLatestToast())
        rows[0].findViewById<View>(R.id.increaseText).performClick()
        // The increase goes from 1 to 2 and must be written to the first cart entry in Store.
        awaitUntil { Store.table("carts")[0].get("quantity").asInt == 2 }

        cart.window.decorView.all<CartChildGoodView>()[0].findViewById<View>(R.id.specificationsText).performClick()
        awaitUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.all<CartSpecificationView>()?.isNotEmpty() == true }
        tapInDialog("重量10斤")
        tapInDialog("确定")
        // Picking another spec in the dialog rewrites the same cart entry from k1 to k2 instead of
        // adding a new one.
        awaitUntil { Store.table("carts")[0].get("specId").asString == "k2" }

        // Waits for the list to re-bind with the new spec; checking the box on a stale row would
        // send the old entry.
        awaitUntil { cart.window.decorView.all<CartChildGoodView>().firstOrNull()?.cartInfo?.specId == "k2" }
        cart.window.decorView.all<CartChildGoodView>()[0].findViewById<View>(R.id.checkBox).performClick()
        cart.findViewById<View>(R.id.tv_right).performClick()
        val next = shadowOf(cart).nextStartedActivity
        assertEquals(CartConfirmOrderActivity::class.java.name, next.component!!.className)
        // Only the checked row is passed on in the "list" extra, so it holds just the k2 item.
        assertEquals(listOf("k2"), next.getParcelableArrayListExtra<com.ixsazo.ggzj.data.good.CartInfo>("list")!!.map { it.specId })
    }

    @Test
    fun checkoutTakesDefaultAddressFreightByDeliveryAndPaysUnpaid() {
        addToCart("101", "k1")
        val list = cartList()
        val act = open(CartConfirmOrderActivity::class.java, Intent().putParcelableArrayListExtra("list", list))
        awaitUntil { act.text(R.id.addressText) == "广东省广州市天河区体育西路2号" }
        // Worked number: the goods total is ¥29.90, and choosing the first delivery option below
        // raises it to ¥37.90, a freight of 8.00.
        assertEquals("¥29.90", act.text(R.id.totalPriceText))
        act.findViewById<View>(R.id.distributionRadioOne).performClick()
        assertEquals("¥37.90", act.text(R.id.totalPriceText))

        act.findViewById<View>(R.id.addressLayout).performClick()
        val pick = shadowOf(act).nextStartedActivityForResult
        val addresses = open(AddressActivity::class.java, pick.intent)
        awaitUntil { addresses.window.decorView.all<TextView>().any { it.text.contains("深圳市") } }
        addresses.window.decorView.all<TextView>().first { it.text.contains("深圳市") }.performClick()
        // Delivers AddressActivity's result intent back to the confirm screen as if that activity
        // had returned it.
        shadowOf(act).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(addresses).resultIntent)

        act.findViewById<View>(R.id.toPayText).performClick()
        awaitUntil { act.isFinishing }
        val made = Store.table("orders").last()
        assertEquals(listOf("0", "深圳市"), listOf("status", "receiverCity").map { made.get(it).asString })
        // The stored amount includes the freight from the chosen delivery option.
        assertEquals(37.9, made.get("payAmount").asDouble, 0.001)
        // Placing the order empties the cart table.
        assertTrue(Store.table("carts").isEmpty())
        // single() also asserts that exactly one payment request was made, so the clear in setUp
        // is needed.
        assertTrue(Billing.requests.single().startsWith("wx:"))

        // Switches to an account that has no saved address; the confirm screen must show the tip
        // and refuse to pay.
        loginAs("13800000011")
        val none = open(CartConfirmOrderActivity::class.java, Intent().putParcelableArrayListExtra("list", list))
        awaitUntil { none.findViewById<View>(R.id.addressTipText).visibility == View.VISIBLE }
        none.findViewById<View>(R.id.toPayText).performClick()
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast())
    }
}
