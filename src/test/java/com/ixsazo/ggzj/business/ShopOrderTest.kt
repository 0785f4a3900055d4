/*
 * Drives the shop owner's order-management screens under Robolectric and checks each action
 * against the orders kept in Store. openManager calls ownerLogin, starts OrderManagerActivity and
 * lays out its window so the tab fragments can bind rows. tab waits until a tab's list has rows,
 * and rowOf then finds one order's row by its number. order reads that order back from Store, so a
 * button press can be checked against the stored field it should change. The manager field is set
 * only by openManager and must be set before tab or rowOf is called, and @After clears the user so
 * no session carries into the next test.
 */
package com.ixsazo.ggzj.business

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.data.business.MultipleBusinessOrderItem
import com.ixsazo.ggzj.awaitToast
import com.ixsazo.ggzj.nearby.clickText
import com.ixsazo.ggzj.nearby.host
import com.ixsazo.ggzj.nearby.rows
import com.ixsazo.ggzj.ui.mine.business.order.BusinessDeliverActivity
import com.ixsazo.ggzj.ui.mine.business.order.BusinessOrderDetailActivity
import com.ixsazo.ggzj.ui.mine.business.order.BusinessOrderPayDetailActivity
import com.ixsazo.ggzj.ui.mine.business.order.BusinessRefundActivity
import com.ixsazo.ggzj.ui.mine.business.order.OrderManagerActivity
import com.ixsazo.ggzj.ui.mine.business.order.UpdateBusinessDeliverActivity
import com.ixsazo.ggzj.ui.mine.order.BusinessOrderSearchActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import com.ixsazo.ggzj.manager.UserManager
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.Store

@RunWith(RobolectricTestRunner::class)
class ShopOrderTest {
    @After
    fun logout() = UserManager.clearUserInfo()

    /**
     * lateinit: tab and rowOf read it through its fragments, so calling either before openManager
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var manager: FragmentActivity

    /** The order list of tab i (0 全部 … 5 退换/售后) once loaded. */
    private fun tab(i: Int): RecyclerView {
        // Relies on the fragment manager listing the tab fragments in tab order; an index past the
        // last fragment throws IndexOutOfBoundsException.
        val view = manager.supportFragmentManager.fragments[i].requireView()
        val rv = view.findViewById<RecyclerView>(R.id.recyclerView)
        // Rows arrive asynchronously, so this blocks until at least one is bound; a tab with no
        // orders would never pass, so tab suits only tabs known to hold rows.
        awaitUntil { rows<MultipleBusinessOrderItem>(rv).isNotEmpty() }
        return rv
    }

    private fun items(rv: RecyclerView) = rows<MultipleBusinessOrderItem>(rv)

    /** The row of the order with this number. */
    private fun rowOf(rv: RecyclerView, sn: String): View = longRow(rv, items(rv).indexOfFirst { it.orderInfo.orderSn == sn })

    /**
     * Returns the stored JSON or null, which is why callers use !!; it reads backend state, not
     * what the screen shows.
     */
    private fun order(sn: String) = Store.find("orders", "orderSn", sn)

    private fun openManager() {
        ownerLogin()
        OrderManagerActivity.startActivity(host())
        manager = opened(OrderManagerActivity::class.java).get()
        // measure(0, 0) passes UNSPECIFIED specs, and the fixed 1080×1920 layout gives the views
        // real bounds so the RecyclerViews create child views that can be clicked.
        manager.window.decorView.run { measure(0, 0); layout(0, 0, 1080, 1920) }
    }

    @Test
    fun browseByTabWithLoadMoreAndSearch() {
        openManager()
        val all = tab(0)
        // 全部: newest first, a layout per status (4 and 6 plain), the unknown status 9 left out
        assertEquals(listOf(0, 5, 5, 0, 4, 3, 3, 2, 2), items(all).map { it.itemType })
        // Asks the refresh layout for the next page; the wait below expects the first nine rows
        // plus two more, and the two appended rows must both use layout type 1.
        manager.supportFragmentManager.fragments[0].requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        awaitUntil { items(all).size == 11 }
        assertEquals(listOf(1, 1), items(all).drop(9).map { it.itemType })
        // a status tab shows every order of that status in its own layout
        assertEquals(listOf(3, 3), items(tab(3)).map { it.itemType })

        clickText(manager.window.decorView, "订单搜索")
        val search = opened(BusinessOrderSearchActivity::class.java).get()
        // Typing a full order number must narrow the search list to exactly that one order.
        search.window.decorView.type(R.id.contentEdit, "S20260005")
        val found = search.supportFragmentManager.fragments[0].requireView().findViewById<RecyclerView>(R.id.recyclerView)
        awaitUntil { items(found).map { it.orderInfo.orderSn } == listOf("S20260005") }
    }

    @Test
    fun changePriceShipRemindAndHandleRefunds() {
        openManager()
        val all = tab(0)
        // an unpaid order: its detail, then a new price
        rowOf(tab(1), "S20260002").click(R.id.detailText)
        val payDetail = opened(BusinessOrderPayDetailActivity::class.java).get().window.decorView
        awaitUntil { hasText(payDetail, "买家小王") }
        rowOf(tab(1), "S20260002").click(R.id.modifyPriceText)
        // Confirming with the price field still empty must be refused with a toast before any
        // price is typed.
        popupRoot().click(R.id.confirmText)
        awaitToast("请输入价格")
        popupRoot().type(R.id.priceEdit, "99")
        popupRoot().click(R.id.confirmText)
        awaitToast("修改价格成功")
        // The new price must reach Store exactly, so the delta is 0.0.
        assertEquals(99.0, order("S20260002")!!.get("payAmount").asDouble, 0.0)

        // ship a paid order; a balance still owed asks first
        rowOf(tab(2), "S20260004").click(R.id.sendText)
        // This order only raises a prompt popup; it is not dismissed, and the next click on
        // another row still opens the deliver screen.
        awaitUntil { hasText(popupRoot(), "温馨提示") }
        rowOf(tab(2), "S20260003").click(R.id.sendText)
        val deliver = opened(BusinessDeliverActivity::class.java).get().window.decorView
        deliver.click(R.id.companyText)
        awaitUntil { hasText(popupRoot(), "顺丰速运") }
        clickText(popupRoot(), "顺丰速运")
        deliver.type(R.id.deliverySnEdit, "SF100")
        deliver.click(R.id.confirmButton)
        awaitToast("发货成功")
        // Shipping moves the stored status to "2".
        assertEquals("2", order("S20260003")!!.get("status").asString)

        // a shipped order: its detail shows the tracking line, the number can be changed, the buyer reminded
        awaitUntil { items(all).any { it.orderInfo.orderSn == "S20260003" && it.itemType == 3 } }
        // The wait above ensures the row has been re-bound in its shipped layout (type 3), which
        // is the layout that carries logisticsText and updateDeliverText.
        rowOf(all, "S20260003").click(R.id.logisticsText)
        val detail = opened(BusinessOrderDetailActivity::class.java).get().window.decorView
        awaitUntil { hasText(detail, "顺丰速运 SF100 已发货") }
        rowOf(all, "S20260003").click(R.id.updateDeliverText)
        val update = opened(UpdateBusinessDeliverActivity::class.java).get().window.decorView
        update.click(R.id.companyText)
        awaitUntil { hasText(popupRoot(), "中通快递") }
        clickText(popupRoot(), "中通快递")
        update.type(R.id.deliverySnEdit, "ZT200")
        update.click(R.id.confirmButton)
        awaitToast("修改成功")
        assertEquals("ZT200", order("S20260003")!!.get("deliverySn").asString)
        rowOf(all, "S20260005").click(R.id.balanceTipText)
        awaitToast("催付尾款成功")

        // refunds: handle a request, then confirm the agreed one
        rowOf(all, "S20260009").click(R.id.orderStateText)
        val refund = opened(BusinessRefundActivity::class.java).get()
        // agreeButton is read straight off the activity; the click must answer with the "处理成功"
        // toast.
        refund.agreeButton.performClick()
        awaitToast("处理成功")
        // A lambda rather than a value, so each call re-reads Store: the refund status is "1"
        // after agreeing and "2" after the confirm.
        val refund9 = { order("S20260009")!!.getAsJsonArray("orderItemList")[0].asJsonObject.getAsJsonObject("orderRefund") }
        assertEquals("1", refund9().get("status").asString)
        // The row's state label must switch to the confirm text before the same view is clicked
        // again to open the confirm prompt.
        awaitUntil { hasText(rowOf(all, "S20260009"), "确认退款") }
        rowOf(all, "S20260009").click(R.id.orderStateText)
        clickText(popupRoot(), "确定")
        awaitToast("确认退款成功")
        assertEquals("2", refund9().get("status").asString)
    }
}
