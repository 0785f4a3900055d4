/*
 * Follows a good from the home tab to its detail screen, then through adding to cart, buying now,
 * checking out from the cart tab and trying as a guest. setUp resets the backend, the user, the
 * local cart list and the billing log, and records permission agreement so launchApp can reach
 * home. tearDown closes the apps and clears user and cart again. fromHome launches the app, waits
 * for the home fragment and its flash-sale list, lays that list out to click the first row, and
 * opens the detail from the started intent. choose then drives the spec popup on that detail
 * screen.
 */
package com.ixsazo.ggzj.buyer

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.databinding.ActivityMainBinding
import com.ixsazo.ggzj.databinding.FragmentHomeTestBinding
import com.ixsazo.ggzj.databinding.ViewHomePurchaseBinding
import com.ixsazo.ggzj.loginAs
import com.ixsazo.ggzj.main.closeApps
import com.ixsazo.ggzj.main.launchApp
import com.ixsazo.ggzj.manager.CartManager
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.startBackend
import com.ixsazo.ggzj.ui.cart.CartConfirmOrderActivity
import com.ixsazo.ggzj.ui.cart.view.CartChildGoodView
import com.ixsazo.ggzj.ui.common.FillInOrderActivity
import com.ixsazo.ggzj.ui.common.GoodsDetailActivity
import com.ixsazo.ggzj.ui.home.HomeFragmentV2
import com.ixsazo.ggzj.ui.main.CartFragment
import com.ixsazo.ggzj.ui.main.MainActivity
import com.ixsazo.ggzj.ui.mine.setting.AddressActivity
import com.ixsazo.ggzj.ui.mine.order.OrderListActivity
import com.ixsazo.ggzj.view.CountView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.backend.Store
import standin.billing.Billing

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h4000dp")
class GoodsDetailTest {
    @Before
    fun setUp() {
        startBackend()
        UserManager.clearUserInfo()
        CartManager.saveCartInfoList(mutableListOf())
        UserManager.saveAgreePermission(true)
        // Grants fine location to the application before launching.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        Billing.requests.clear()
    }

    @After
    fun tearDown() {
        closeApps()
        UserManager.clearUserInfo()
        CartManager.saveCartInfoList(mutableListOf())
    }

    /**
     * Binds ActivityMainBinding to the first child of the content view, giving typed access to the
     * tab bar's cart button and badge.
     */
    private fun MainActivity.tabs() = ActivityMainBinding.bind(findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))

    /** The app as the launcher starts it, and the detail of the home tab's first flash-sale good. */
    private fun fromHome(): Pair<MainActivity, GoodsDetailActivity> {
        val app = launchApp()
        awaitUntil { app.supportFragmentManager.findFragmentByTag(HomeFragmentV2.TAG)?.view != null }
        val home = FragmentHomeTestBinding.bind(app.supportFragmentManager.findFragmentByTag(HomeFragmentV2.TAG)!!.view!!)
        // The first child of promotionLayout is the flash-sale block, and its RecyclerView holds
        // the goods.
        val sale = ViewHomePurchaseBinding.bind(home.promotionLayout.getChildAt(0)).recyclerView
        awaitUntil { (sale.adapter?.itemCount ?: 0) > 0 }
        sale.firstRow().performClick()
        val detail = open(GoodsDetailActivity::class.java, shadowOf(app).nextStartedActivity)
        // The detail loads asynchronously, so the name must appear before fromHome returns.
        awaitUntil { detail.text(R.id.goodNameText) == "脐橙 5斤装" }
        return app to detail
    }

    private fun RecyclerView.firstRow(): View {
        // Exact 1080×800 specs force a layout pass; findViewHolderForAdapterPosition returns null
        // for a row that has not been laid out.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 800)
        return findViewHolderForAdapterPosition(0)!!.itemView
    }

    private fun android.app.Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Taps the button, picks the spec in the spec popup, adds one to the count and confirms. */
    private fun GoodsDetailActivity.choose(button: Int, spec: String) {
        findViewById<View>(button).performClick()
        awaitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        tapInDialog(spec)
        // The "+" raises the popup's count by one over its starting 1, which is why the stored
        // cart quantity below is 2.
        ShadowDialog.getLatestDialog().window!!.decorView.all<CountView>()[0].all<TextView>().first { it.text == "+" }.performClick()
        tapInDialog("确定")
    }

    @Test
    fun goodFromHomeShowsItselfAndAddsToTheCartAndTheBadge() {
        UserManager.saveUserInfo(loginAs(BUYER))
        val (app, detail) = fromHome()
        assertEquals(listOf("￥29.9", "果园小店"), listOf(detail.text(R.id.priceText), detail.text(R.id.shopNameText)))

        detail.choose(R.id.addCartText, "重量10斤")
        // The badge counts cart entries, so it reads "1" for a single entry with quantity 2.
        awaitUntil { app.tabs().cartCountText.visibility == View.VISIBLE }
        assertEquals("1", app.tabs().cartCountText.text.toString())
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast())
        val entry = Store.table("carts").single()
        assertEquals(listOf("101", "k2", "2"), listOf("productId", "specId", "quantity").map { entry.get(it).asString })

        // Only the local cart list is cleared; the badge on relaunch returning to "1" shows the
        // count is reloaded from the backend.
        CartManager.saveCartInfoList(mutableListOf())
        val again = launchApp()
        awaitUntil { again.tabs().cartCountText.text.toString() == "1" }
    }

    @Test
    fun buyNowFillsInTheOrderWithDepositAndFreightAndOpensOrdersWhenUnpaid() {
        UserManager.saveUserInfo(loginAs(BUYER))
        val good = Store.byId("goods", "101")
        // Marks the good with sellType "1" and gives the second spec a subPrice of 10.0.
        good.addProperty("sellType", "1")
        good.getAsJsonArray("specList")[1].asJsonObject.addProperty("subPrice", 10.0)
        val (_, detail) = fromHome()

        detail.choose(R.id.buyNowText, "重量5斤")
        val act = open(FillInOrderActivity::class.java, shadowOf(detail).nextStartedActivity)
        assertEquals(listOf("果园小店", "脐橙 5斤装", "5斤"), listOf(R.id.shopNameText, R.id.goodNameText, R.id.specText).map { act.text(it) })
        awaitUntil { act.text(R.id.addressText).isNotEmpty() }
        // A second "+" after the popup's one raises the quantity to 3, so the deposit shows 3 ×
        // 10.0 = ￥30.0.
        act.findViewById<CountView>(R.id.countView).all<TextView>().first { it.text == "+" }.performClick()
        assertEquals("￥30.0", act.text(R.id.depositPriceText))
        act.findViewById<View>(R.id.distributionRadioOne).performClick()
        act.findViewById<View>(R.id.toPayText).performClick()
        awaitUntil { act.isFinishing }
        val made = Store.table("orders").last()
        assertEquals(97.7, made.get("payAmount").asDouble, 0.001)
        assertEquals(3, made.getAsJsonArray("orderItemList")[0].asJsonObject.get("productQuantity").asInt)
        // The order is left unpaid here, so the screen moves on to OrderListActivity.
        assertEquals(OrderListActivity::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
    }

    @Test
    fun aNewBuyerAddsAnAddressChecksOutFromTheCartTabAndTheBadgeEmpties() {
        // This account has no address, which is why the confirm screen shows the address tip.
        UserManager.saveUserInfo(loginAs("13800000012"))
        addToCart("101", "k1")
        val app = launchApp()
        awaitUntil { app.tabs().cartCountText.text.toString() == "1" }
        app.tabs().cartButton.performClick()
        awaitUntil { app.supportFragmentManager.findFragmentByTag(CartFragment.TAG)?.view?.all<CartChildGoodView>()?.size == 1 }
        val cart = app.supportFragmentManager.findFragmentByTag(CartFragment.TAG)!!.view!!
        cart.all<CartChildGoodView>()[0].findViewById<View>(R.id.checkBox).performClick()
        cart.findViewById<View>(R.id.tv_right).performClick()
        val confirm = open(CartConfirmOrderActivity::class.java, shadowOf(app).nextStartedActivity)
        awaitUntil { confirm.findViewById<View>(R.id.addressTipText).visibility == View.VISIBLE }

        confirm.findViewById<View>(R.id.addressLayout).performClick()
        val pick = shadowOf(confirm).nextStartedActivityForResult
        val addresses = open(AddressActivity::class.java, pick.intent)
        addresses.findViewById<View>(R.id.tv_right).performClick()
        val form = ShadowDialog.getLatestDialog().window!!.decorView
        form.findViewById<EditText>(R.id.nameEdit).setText("李四")
        form.findViewById<EditText>(R.id.phoneEdit).setText("13800000012")
        form.findViewById<View>(R.id.areaText).performClick()
        // Accepts the region preselected in the area picker; the form's area text is then awaited.
        tapInDialog("确定")
        awaitUntil { form.findViewById<TextView>(R.id.areaText).text.toString() == "贵州省 贵阳 南明区" }
        form.findViewById<View>(R.id.submitText).performClick()
        // Submitting without a detailed address must be refused with a toast.
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast())
        form.findViewById<EditText>(R.id.addressEdit).setText("中华北路1号")
        form.findViewById<View>(R.id.submitText).performClick()
        awaitUntil { addresses.window.decorView.all<TextView>().any { it.text.endsWith("贵州省贵阳南明区中华北路1号") } }
        addresses.window.decorView.all<TextView>().first { it.text.endsWith("中华北路1号") }.performClick()
        // Returns the chosen address to the confirm screen as AddressActivity's result.
        shadowOf(confirm).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(addresses).resultIntent)

        confirm.findViewById<View>(R.id.toPayText).performClick()
        awaitUntil { confirm.isFinishing }
        assertEquals("中华北路1号", Store.table("orders").last().get("receiverDetailAddress").asString)
        // After checkout the badge must hide (GONE), not just read zero.
        awaitUntil { app.tabs().cartCountText.visibility == View.GONE }
    }

    @Test
    fun aGuestIsSentToLogin() {
        val (_, detail) = fromHome()
        detail.findViewById<View>(R.id.addCartText).performClick()
        // With no saved user, the add-to-cart button starts LoginActivity instead of the spec
        // popup.
        assertEquals("com.ixsazo.ggzj.ui.login.LoginActivity", shadowOf(detail).nextStartedActivity.component!!.className)
    }
}
