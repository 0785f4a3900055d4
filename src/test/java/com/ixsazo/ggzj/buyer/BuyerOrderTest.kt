/*
 * Covers the buyer's own orders against Store: status lists, search, detail, refund requests,
 * reviews and complaints. setUp starts the backend and saves the logged-in buyer into UserManager.
 * list opens OrderListActivity for one status "type", and rows waits until both the adapter data
 * and the laid-out children reach the expected count, so rows can be clicked. status and order
 * from the support file read results back from Store after each action.
 */
package com.ixsazo.ggzj.buyer

import com.ixsazo.ggzj.awaitToast
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.loginAs
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.startBackend
import com.ixsazo.ggzj.ui.common.ComplaintActivity
import com.ixsazo.ggzj.ui.common.ComplaintDetailActivity
import com.ixsazo.ggzj.ui.common.GoodCustomerServiceActivity
import com.ixsazo.ggzj.ui.home.LogisticsInfoActivity
import com.ixsazo.ggzj.ui.mine.ConfirmOrderActivity
import com.ixsazo.ggzj.ui.mine.EvaluateGoodActivity
import com.ixsazo.ggzj.ui.mine.adapter.OrderAdapter
import com.ixsazo.ggzj.ui.mine.order.ApplyRefundActivity
import com.ixsazo.ggzj.ui.mine.order.EvaluateGoodV2Activity
import com.ixsazo.ggzj.ui.mine.order.OrderDetailActivity
import com.ixsazo.ggzj.ui.mine.order.OrderListActivity
import com.ixsazo.ggzj.ui.mine.order.OrderSearchActivity
import com.ixsazo.ggzj.view.ItemView
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.backend.Store
import standin.billing.Billing

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h4000dp")
class BuyerOrderTest {
    @Before
    fun setUp() {
        startBackend()
        UserManager.saveUserInfo(loginAs(BUYER))
    }

    /**
     * As used below, type 1 lists the unpaid order, 3 the shipped one and 4 the orders awaiting
     * review.
     */
    private fun list(type: Int): OrderListActivity = open(OrderListActivity::class.java, Intent().putExtra("type", type))

    private fun OrderListActivity.rows(count: Int): List<View> {
        val rv = findViewById<RecyclerView>(R.id.recyclerView)
        // Checking childCount as well as the data size ensures the row views exist before they are
        // clicked; for a count of 0 only the empty data is awaited.
        awaitUntil { (rv.adapter as OrderAdapter).data.size == count && (count == 0 || rv.childCount == count) }
        return (0 until count).map { rv.getChildAt(it) }
    }

    @Test
    fun myOrdersPayCancelReceiveAndDeleteEachAfterItsConfirm() {
        val unpaid = list(1)
        unpaid.rows(1)[0].findViewById<View>(R.id.payText).performClick()
        val pay = open(ConfirmOrderActivity::class.java, shadowOf(unpaid).nextStartedActivity)
        // Cleared after the pay screen opens, so only the pay button's request is counted.
        Billing.requests.clear()
        pay.findViewById<View>(R.id.payText).performClick()
        awaitUntil { Billing.requests.isNotEmpty() }
        // Issuing the payment request alone leaves the stored status at "0".
        assertEquals("0", status("SN1000"))

        unpaid.rows(1)[0].findViewById<View>(R.id.cancelText).performClick()
        tapInDialog("确定")
        // Cancelling after the confirm moves the order to status "6", and rows(0) then waits until
        // the unpaid list is empty.
        awaitUntil { status("SN1000") == "6" }
        unpaid.rows(0)

        val shipped = list(3)
        shipped.rows(1)[0].findViewById<View>(R.id.confirmText).performClick()
        tapInDialog("确定")
        awaitToast("确认收货成功")
        // Confirming receipt moves the order to status "3".
        assertEquals("3", status("SN1002"))

        val toReview = list(4)
        // The table size is taken first: tapping cancel in the dialog must leave it unchanged, and
        // only the confirm removes one order.
        val orders = Store.table("orders").size
        toReview.rows(2)[0].findViewById<View>(R.id.deleteText).performClick()
        tapInDialog("取消")
        toReview.rows(2)[0].findViewById<View>(R.id.deleteText).performClick()
        tapInDialog("确定")
        awaitUntil { Store.table("orders").size == orders - 1 }
        awaitToast("删除订单成功")
    }

    @Test
    fun searchShowsEachStatusInItsRowType() {
        val search = open(OrderSearchActivity::class.java)
        search.findViewById<EditText>(R.id.contentEdit).setText("脐橙")
        val adapter = search.findViewById<RecyclerView>(R.id.recyclerView).adapter as OrderAdapter
        awaitUntil { adapter.data.size == 4 }
        // Worked example: the keyword matches four orders, one in each row layout type from 1 to
        // 4.
        assertEquals(listOf(1, 2, 3, 4), adapter.data.map { it.itemType })
        search.findViewById<EditText>(R.id.contentEdit).setText("SN1002")
        // Searching by order number reuses the same adapter and narrows it to one row.
        awaitUntil { adapter.data.size == 1 }
    }

    @Test
    fun orderDetailCopiesItsNumberTracksTheShipmentAndChatsWithTheShop() {
        // type 2 is passed alongside the number; the wait below needs the latest tracking line to
        // be bound.
        val detail = open(OrderDetailActivity::class.java, Intent().putExtra("orderSn", "SN1002").putExtra("type", 2))
        awaitUntil { detail.findViewById<TextView>(R.id.signContentText).text == "快件已到达广州天河营业点" }
        detail.findViewById<View>(R.id.copyText).performClick()
        val clip = detail.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("SN1002", clip.primaryClip!!.getItemAt(0).text.toString())
        detail.findViewById<View>(R.id.signForLayout).performClick()
        val tracking = open(LogisticsInfoActivity::class.java, shadowOf(detail).nextStartedActivity)
        // The tracking screen must list two entries containing the keyword.
        awaitUntil { tracking.window.decorView.all<TextView>().count { it.text.contains("快件") } == 2 }

        val shipped = list(3)
        shipped.rows(1)[0].findViewById<View>(R.id.contactText).performClick()
        // The contact button only starts the customer-service activity, so the started intent's
        // class is checked.
        assertEquals(GoodCustomerServiceActivity::class.java.name, shadowOf(shipped).nextStartedActivity.component!!.className)
    }

    @Test
    fun refundChoosesTheItemChecksInOrderAndSendsWithPhotos() {
        val shipped = list(3)
        shipped.rows(1)[0].findViewById<View>(R.id.refundText).performClick()
        // Picking the spec in the dialog chooses which item the refund is for; below, the request
        // lands on the item with sku k2.
        tapInDialog("10斤")
        val refund = open(ApplyRefundActivity::class.java, shadowOf(shipped).nextStartedActivity)
        val submit = refund.findViewById<View>(R.id.submitButton)
        val toasts = mutableListOf<String>()
        val steps = listOf<() -> Unit>(
            { refund.findViewById<RadioButton>(R.id.rbOne).isChecked = true },
            { refund.findViewById<EditText>(R.id.reasonEdit).setText("坏了") },
            { refund.findViewById<View>(R.id.personItem).all<EditText>()[0].setText("张三") },
            { refund.findViewById<View>(R.id.phoneItem).all<EditText>()[0].setText("13800000010") })
        // Each step presses submit, records the toast, then fills the field it complained about,
        // so the order of steps must match the screen's validation order.
        steps.forEach { submit.performClick(); toasts.add(ShadowToast.getTextOfLatestToast()); it() }
        assertEquals(listOf("请选择售后类型", "请填写退款原因", "请输入退款联系人", "请输入正确的联系人电话"), toasts)

        val dir = Files.createTempDirectory("pick").toFile()
        File(dir, "a.png").writeBytes(byteArrayOf(1, 2, 3))
        // Points image picking at a folder holding one small file.
        System.setProperty("ggzj.pick.dir", dir.path)
        refund.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).findViewById<View>(R.id.image).performClick()
        // Picking an image grows the photo list from one entry to two.
        awaitUntil { refund.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 2 }
        submit.performClick()
        awaitUntil { refund.isFinishing }
        val item = order("SN1002").orderItemList[1]
        // Submitting sets the order to status "5" and attaches a refund with status "0" to the
        // second item.
        assertEquals(listOf("5", "0", "k2"), listOf(status("SN1002"), item.orderRefund!!.status, item.productSkuId))
        // The refund's picture path must point at an uploaded file under "/files/".
        assertTrue(item.orderRefund!!.pics!!.contains("/files/"))
    }

    @Test
    fun reviewIsCheckedSentAndShownDoneInBothForms() {
        // Both review screens are checked in turn; each refuses empty content and finishes after a
        // valid send.
        val v2 = open(EvaluateGoodV2Activity::class.java, Intent().putExtra("orderInfo", order("SN1003")))
        v2.findViewById<View>(R.id.tv_right).performClick()
        assertEquals("请输入商品评价", ShadowToast.getTextOfLatestToast())
        v2.findViewById<EditText>(R.id.contentEdit).setText("很甜")
        v2.findViewById<View>(R.id.tv_right).performClick()
        awaitUntil { v2.isFinishing }
        // A review moves the order to status "4" and ends with the success toast.
        assertEquals(listOf("4", "评价成功"), listOf(status("SN1003"), ShadowToast.getTextOfLatestToast()))

        val v1 = open(EvaluateGoodActivity::class.java, Intent().putExtra("orderInfo", order("SN1003")))
        v1.findViewById<View>(R.id.tv_right).performClick()
        assertEquals("请输入商品评价", ShadowToast.getTextOfLatestToast())
        v1.findViewById<EditText>(R.id.contentEdit).setText("又买了")
        v1.findViewById<View>(R.id.tv_right).performClick()
        awaitUntil { v1.isFinishing }
        // Each screen stores one comment, so both texts appear in the order they were sent.
        assertEquals(listOf("很甜", "又买了"), Store.table("comments").map { it.get("content").asString })
    }

    @Test
    fun complaintGoesToDetailAndConfirms() {
        val complaint = open(ComplaintActivity::class.java)
        // The first ItemView opens the complaint detail, whose confirm shows the success toast.
        complaint.window.decorView.all<ItemView>()[0].performClick()
        val detail = open(ComplaintDetailActivity::class.java, shadowOf(complaint).nextStartedActivity)
        detail.findViewById<View>(R.id.confirmButton).performClick()
        assertEquals("投诉成功!", ShadowToast.getTextOfLatestToast())
    }
}
