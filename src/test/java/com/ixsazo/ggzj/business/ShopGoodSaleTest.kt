/*
 * Follows one good from shop 701's owner to a buyer's order and back to the shop's order list. The
 * good is added through BusinessModel.addGood while the owner is logged in. The test then logs in
 * as the buyer, who finds the good in the GuessLikeFragment feed, buys it through the spec dialog
 * and FillInOrderActivity, and pays. Finally it logs back in as the owner and finds the order in
 * OrderManagerActivity's first fragment. All three steps share one Store, so no backend restart
 * may happen between them.
 */
package com.ixsazo.ggzj.business

import android.Manifest
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.Reply
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.buyer.BUYER
import com.ixsazo.ggzj.buyer.open
import com.ixsazo.ggzj.buyer.tapInDialog
import com.ixsazo.ggzj.data.business.AddGoodInfo
import com.ixsazo.ggzj.data.business.MultipleBusinessOrderItem
import com.ixsazo.ggzj.databinding.ViewBusinessCenterBinding
import com.ixsazo.ggzj.loginAs
import com.ixsazo.ggzj.main.closeApps
import com.ixsazo.ggzj.main.launchApp
import com.ixsazo.ggzj.main.mineTab
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.model.BusinessModel
import com.ixsazo.ggzj.nearby.rows
import com.ixsazo.ggzj.ui.common.FillInOrderActivity
import com.ixsazo.ggzj.ui.common.GoodsDetailActivity
import com.ixsazo.ggzj.ui.home.adapter.MultipleHomeGoodItem
import com.ixsazo.ggzj.ui.home.HomeFragmentV2
import com.ixsazo.ggzj.ui.home.fragment.GuessLikeFragment
import com.ixsazo.ggzj.ui.main.MainActivity
import com.ixsazo.ggzj.ui.mine.business.order.BusinessOrderPayDetailActivity
import com.ixsazo.ggzj.ui.mine.business.order.OrderManagerActivity
import com.ixsazo.ggzj.ui.mine.business.view.AddGoodSpecView.FirstSpecInfo
import com.ixsazo.ggzj.ui.mine.business.view.AddGoodSpecView.SecondSpecInfo
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A good a shop owner adds reaches the buyers, and the buyer's order reaches the shop. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h4000dp")
class ShopGoodSaleTest {
    @After
    fun tearDown() {
        closeApps()
        UserManager.clearUserInfo()
    }

    /**
     * Agreement and location permission are both set before every launch, so both launches start
     * the same way.
     */
    private fun app(): MainActivity {
        UserManager.saveAgreePermission(true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        return launchApp()
    }

    @Test
    fun aBuyerOrdersTheGoodTheOwnerAddedAndTheShopSeesTheOrderWithTheBuyer() {
        ownerLogin()
        // The owner's good as AddGoodActivity sends it (AddGoodTest adds one through that screen).
        val spec = FirstSpecInfo("颜色", listOf(SecondSpecInfo("棕色", "88", "", "10", "条", "", "", "")), "")
        // Reply supplies the callback that addGood reports to; await blocks until that reply has
        // arrived, so the good exists before the buyer logs in.
        Reply(object : TypeToken<ResponseData<Any>>() {}).also {
            BusinessModel.addGood(AddGoodInfo(goodName = "手工皮带", goodType = "普通", customType = "0", publishStatus = "1", specList = listOf(spec)), it.callback)
        }.await()

        UserManager.saveUserInfo(loginAs(BUYER))
        val home = app()
        // The lambda looks everything up again on each call, because the home fragment and the
        // feed view may not exist yet; it yields null until then.
        val feed = { home.supportFragmentManager.findFragmentByTag(HomeFragmentV2.TAG)!!.childFragmentManager.fragments.filterIsInstance<GuessLikeFragment>().firstOrNull()?.view as? RecyclerView }
        awaitUntil { feed()?.let { f -> rows<MultipleHomeGoodItem>(f).any { it.name == "手工皮带" } } == true }
        longRow(feed()!!, rows<MultipleHomeGoodItem>(feed()!!).indexOfFirst { it.name == "手工皮带" }).performClick()
        val detail = open(GoodsDetailActivity::class.java, shadowOf(home).nextStartedActivity)
        // Waits until the detail screen has its data, shown by the shop name, before tapping buy
        // now.
        awaitUntil { detail.window.decorView.text(R.id.shopNameText) == "老李服饰" }
        detail.findViewById<View>(R.id.buyNowText).performClick()
        awaitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The spec option's text is the first-level name joined to the second-level name.
        tapInDialog("颜色棕色")
        tapInDialog("确定")
        val fill = open(FillInOrderActivity::class.java, shadowOf(detail).nextStartedActivity)
        // Waits for the address to load before tapping pay; the screen finishing is taken as the
        // order being placed.
        awaitUntil { fill.window.decorView.text(R.id.addressText).isNotEmpty() }
        fill.findViewById<View>(R.id.toPayText).performClick()
        awaitUntil { fill.isFinishing }

        // Back to the owner's login in the same Store, so the buyer's order is there for the shop.
        UserManager.saveUserInfo(loginAs("13800000950"))
        val center = app().mineTab().businessCenterView
        awaitUntil { center.isShown }
        ViewBusinessCenterBinding.bind(center.getChildAt(0)).orderManageText.performClick()
        val manager = opened(OrderManagerActivity::class.java).get()
        // Measuring and laying out the decor view gives the order fragments a size, so their lists
        // can bind rows.
        manager.window.decorView.run { measure(0, 0); layout(0, 0, 1080, 1920) }
        val all = manager.supportFragmentManager.fragments[0].requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Index of the first order that has an item named 手工皮带; it is -1 until the list has loaded
        // that order.
        val ours = { rows<MultipleBusinessOrderItem>(all).indexOfFirst { it.orderInfo.orderItemList.any { i -> i.productName == "手工皮带" } } }
        awaitUntil { ours() >= 0 }
        longRow(all, ours()).click(R.id.detailText)
        val payDetail = opened(BusinessOrderPayDetailActivity::class.java).get().window.decorView
        // The pay detail must show the buyer's user name, so the shop sees who placed the order.
        awaitUntil { hasText(payDetail, "用户0010") }
    }
}
