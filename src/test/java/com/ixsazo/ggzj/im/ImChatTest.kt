/*
 * Drives the IM chat in two sessions of the same app. A buyer opens a chat from an order row and
 * sends messages. Then the shop's phone logs in, sees the unread badge on the mine tab, and reads
 * the chat from the message center, which clears the badge. A second test checks that the mine
 * tab's official-service entry opens the chat with the platform account.
 */
package com.ixsazo.ggzj.im

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.buyer.BUYER
import com.ixsazo.ggzj.main.closeApps
import com.ixsazo.ggzj.main.launchApp
import com.ixsazo.ggzj.main.mineTab
import com.ixsazo.ggzj.main.shownTexts
import com.ixsazo.ggzj.manager.IMManager
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.settings.follow
import com.ixsazo.ggzj.settings.loginUser
import com.ixsazo.ggzj.settings.withText
import com.ixsazo.ggzj.startBackend
import com.ixsazo.ggzj.ui.common.GoodCustomerServiceActivity
import com.ixsazo.ggzj.ui.home.MessageCenterActivity
import com.ixsazo.ggzj.ui.live.xiaozhibo.common.utils.TCUserMgr
import com.ixsazo.ggzj.ui.mine.adapter.OrderAdapter
import com.ixsazo.ggzj.ui.mine.order.OrderListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Chatting with a shop through the IM stand-in, and the unread badge of the shop's account. */
@RunWith(RobolectricTestRunner::class)
class ImChatTest {
    @Before
    fun setUp() {
        startBackend()
    }

    @After
    fun tearDown() {
        closeApps()
        UserManager.loginOut()
    }

    /**
     * Texts the chat list shows, in display order; the expected lists pair the sender's name with
     * each message text.
     */
    private fun GoodCustomerServiceActivity.messages() = findViewById<RecyclerView>(R.id.recyclerView).shownTexts()

    /**
     * Clicks whatever shows this text, even when the text view itself has no listener: the loop
     * walks up the parents to the first view that has one, such as a whole list row.
     */
    private fun View.tap(text: String) {
        var view = withText(text)
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    @Test
    fun aBuyerWritesToTheShopWhoSeesTheUnreadBadgeAndReadsThem() {
        loginUser(BUYER)
        val buyerApp = launchApp()
        (buyerApp.mineTab().myOrderView.getChildAt(3)).performClick()
        // The fourth entry of the mine tab's order row opens the order list; the wait below
        // expects exactly one order row for this buyer.
        val orders = follow(buyerApp, OrderListActivity::class.java)
        val rows = orders.findViewById<RecyclerView>(R.id.recyclerView)
        awaitUntil { (rows.adapter as OrderAdapter).data.size == 1 && rows.childCount == 1 }
        rows.getChildAt(0).findViewById<View>(R.id.contactText).performClick()
        val chat = follow(orders, GoodCustomerServiceActivity::class.java)
        val input = chat.findViewById<EditText>(R.id.inputEdit)
        // The whitespace-only text goes through the send button too, but the expected list holds
        // only the two real messages, so a blank input must add nothing.
        for (text in listOf("你好", "  ", "脐橙什么时候发货")) {
            input.setText(text)
            chat.findViewById<View>(R.id.sendButton).performClick()
        }
        awaitUntil { chat.messages() == listOf("用户0010", "你好", "用户0010", "脐橙什么时候发货") }
        closeApps()
        UserManager.loginOut()

        loginUser("13900000001")
        val shopApp = launchApp()
        val mine = shopApp.mineTab()
        awaitUntil { mine.unreadText.visibility == View.VISIBLE }
        // Two unread, one per message actually sent; the live user id is "u" followed by the
        // shop's phone.
        assertEquals(2, IMManager.getUnreadTotal())
        assertEquals("u13900000001", TCUserMgr.getInstance().userId)

        mine.messageImage.performClick()
        val center = follow(shopApp, MessageCenterActivity::class.java)
        awaitUntil { center.window.decorView.shownTexts().contains("[未读] 用户0010") }
        // The row's label puts the unread marker before the buyer's name; tap climbs from that
        // text to the clickable row.
        center.window.decorView.tap("[未读] 用户0010")
        val shopChat = follow(center, GoodCustomerServiceActivity::class.java)
        awaitUntil { shopChat.messages() == listOf("用户0010", "你好", "用户0010", "脐橙什么时候发货") }
        // Opening the chat marks it read: the badge turns invisible and the unread total drops
        // from 2 to 0.
        awaitUntil { mine.unreadText.visibility == View.INVISIBLE }
        assertEquals(0, IMManager.getUnreadTotal())
    }

    @Test
    fun theMineTabsOfficialServiceOpensTheChatWithThePlatformsAccount() {
        loginUser(BUYER)
        val app = launchApp()
        val mine = app.mineTab()
        // Both must be known before the tap, because the chat opened must carry that account as
        // its chatId extra.
        awaitUntil { IMManager.isLogin() && UserManager.getPlatformAccount() == "kf_ggzj" }
        mine.officialText.performClick()
        val chat = follow(app, GoodCustomerServiceActivity::class.java)
        assertEquals("kf_ggzj", chat.intent.getStringExtra("chatId"))
        assertEquals("官方客服", chat.findViewById<TextView>(R.id.tv_title).text.toString())
    }
}
