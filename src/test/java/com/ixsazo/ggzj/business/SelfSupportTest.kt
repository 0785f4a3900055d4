/*
 * Prices a SKU for self-support and submits a good for review as the owner of quality shop 701.
 * The good and its two-level specList are written straight into the Store. The test then reaches
 * MySelfSupportActivity through the Mine tab's business centre. pricesOf opens the 改价 popup for
 * one SKU; a member price above the sale price is rejected in a dialog. Valid prices are then
 * written to the SKU, and only after that does the switch submit the good.
 */
package com.ixsazo.ggzj.business

import android.Manifest
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.databinding.ActivityMainBinding
import com.ixsazo.ggzj.databinding.FragmentMineBinding
import com.ixsazo.ggzj.databinding.ViewBusinessCenterBinding
import com.ixsazo.ggzj.main.closeApps
import com.ixsazo.ggzj.main.dialogTexts
import com.ixsazo.ggzj.main.launchApp
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.awaitToast
import com.ixsazo.ggzj.nearby.clickText
import com.ixsazo.ggzj.ui.main.MineFragment
import com.ixsazo.ggzj.ui.mine.business.MySelfSupportActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.backend.Store

@RunWith(RobolectricTestRunner::class)
class SelfSupportTest {
    /**
     * Kept so tearDown can drive the screen to destroyed; it stays null if the test fails before
     * the screen opens.
     */
    private var screen: ActivityController<MySelfSupportActivity>? = null

    @After
    fun tearDown() {
        screen?.pause()?.stop()?.destroy()
        closeApps()
        UserManager.clearUserInfo()
    }

    /** 改价 on the first row, then the SKU named spec: its prices popup. */
    private fun pricesOf(rv: RecyclerView, spec: String): android.view.View {
        // The wait needs a showing dialog that lists spec; pricesOf then taps that SKU and returns
        // the decor view of the dialog shown last, the price popup.
        longRow(rv, 0).click(R.id.editText)
        awaitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && hasText(popupRoot(), spec) }
        clickText(popupRoot(), spec)
        return popupRoot()
    }

    @Test
    fun aQualityOwnerPricesASkuForSelfSupportThenSubmitsTheGood() {
        ownerLogin()
        // shopType "2" is set after ownerLogin's fresh backend and before launch, so the business
        // centre loads as a quality shop.
        Store.byId("shops", "701").addProperty("shopType", "2")
        // s2 is the second-level child of s1 (parentId "s1") with price 59; Store.add's result is
        // read back for the later checks.
        val good = Store.add("goods", JsonParser.parseString("""{"id":"g9","shopId":"701","name":"纯棉T恤",
            "publishStatus":"1","price":"59.00","specList":[{"id":"s1","name":"颜色","grade":"1","productId":"g9","parentId":""},
            {"id":"s2","name":"白色","grade":"2","productId":"g9","parentId":"s1","price":"59","stock":100,"unit":"件"}]}""").asJsonObject)
        UserManager.saveAgreePermission(true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val app = launchApp()
        ActivityMainBinding.bind(app.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).mineButton.performClick()
        awaitUntil { app.supportFragmentManager.findFragmentByTag(MineFragment.TAG)?.view != null }
        val mine = FragmentMineBinding.bind(app.supportFragmentManager.findFragmentByTag(MineFragment.TAG)!!.view!!)
        val center = mine.businessCenterView
        awaitUntil { mine.recommendLayout.toBePartner.hasOnClickListeners() } // the page data, with the shop type, has shown
        ViewBusinessCenterBinding.bind(center.getChildAt(0)).selfShopText.performClick()
        screen = opened(MySelfSupportActivity::class.java)
        val rv = screen!!.get().findViewById<RecyclerView>(R.id.recyclerView)
        awaitUntil { rv.adapter!!.itemCount == 1 }
        assertEquals(listOf("纯棉T恤", "¥59.00", "未加入自营"), listOf(R.id.nameText, R.id.priceText, R.id.stateText).map { longRow(rv, 0).text(it) })

        // Switching before any self-support price is set must only give the toast naming the SKU.
        longRow(rv, 0).click(R.id.switchText)
        awaitToast("请先设置白色的自营价格")

        var prices = pricesOf(rv, "白色")
        // The sale price field opens prefilled with the SKU's price 59.
        assertEquals("59", prices.text(R.id.salePriceEdit))
        prices.type(R.id.originalPriceEdit, "30")
        // A member price of 60 is above the sale price of 59, so the confirm is rejected with a
        // dialog message, not a toast.
        prices.type(R.id.memberPriceEdit, "60")
        prices.click(R.id.confirmText)
        awaitUntil { dialogTexts().contains("会员价不能高于售价") }

        // The popup is opened again for the valid attempt: 30 and 55, with 55 not above 59.
        prices = pricesOf(rv, "白色")
        prices.type(R.id.originalPriceEdit, "30")
        prices.type(R.id.memberPriceEdit, "55")
        prices.click(R.id.confirmText)
        awaitToast("白色 改价成功")
        val sku = good.getAsJsonArray("specList")[1].asJsonObject
        // The popup's original price is stored as costPrice, the sale price stays 59, and the
        // member price becomes vipPrice.
        assertEquals(listOf("30", "59", "55"), listOf("costPrice", "price", "vipPrice").map { sku.get(it).asString })

        // With prices set, the same switch now submits the good: selfStatus becomes "1" and the
        // row reads 自营审核中.
        longRow(rv, 0).click(R.id.switchText)
        awaitToast("已提交审核")
        awaitUntil { longRow(rv, 0).text(R.id.stateText) == "自营审核中" }
        assertEquals("1", good.get("selfStatus").asString)
    }
}
