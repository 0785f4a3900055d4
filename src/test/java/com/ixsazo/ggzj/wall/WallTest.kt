/*
 * Drives the message wall screens under Robolectric the way a user would, against the backend that
 * startBackend runs before each test, and checks the lists, toasts, popups, payment requests and
 * started activities that follow. Every test begins with openWall, which gets through the wall's
 * login gate as the user in phone and waits for the first page. Some tests also act as other users
 * through other and call, which send HomeModel requests directly. Requests answer asynchronously,
 * so each check on loaded state waits with awaitUntil or awaitToast rather than asserting at once.
 */
package com.ixsazo.ggzj.wall

import com.ixsazo.ggzj.awaitToast
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.Reply
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.home.MessageWallInfo
import com.ixsazo.ggzj.data.home.MessageWallPersonCountInfo
import com.ixsazo.ggzj.data.home.MessageWallReplyInfo
import com.ixsazo.ggzj.data.home.ReceiveRedPacketInfo
import com.ixsazo.ggzj.loginAs
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.model.HomeModel
import com.ixsazo.ggzj.startBackend
import com.ixsazo.ggzj.ui.home.wall.MessageWallActivity
import com.ixsazo.ggzj.ui.home.wall.MessageWallNoticeListActivity
import com.ixsazo.ggzj.ui.home.wall.ReceivedRedPacketListActivity
import com.ixsazo.ggzj.ui.login.LoginActivity
import com.ixsazo.ggzj.ui.mine.wallet.WalletPayActivity
import com.ixsazo.ggzj.utils.OkGoHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendServer
import standin.billing.Billing

@RunWith(RobolectricTestRunner::class)
class WallTest {
    /**
     * A bare activity used only to launch from; the intents that MessageWallActivity.startActivity
     * sends through it are read back with shadowOf(from).nextStartedActivity.
     */
    private lateinit var from: Activity
    /**
     * Controllers of the walls built by openWall, kept so tearDown can destroy them; the other
     * activities built in the tests are not tracked here.
     */
    private val opened = mutableListOf<ActivityController<MessageWallActivity>>()
    /**
     * The test user: openWall logs in with it, and the posting test expects its messages under the
     * name 用户0006.
     */
    private val phone = "13800000006"

    @Before
    fun setUp() {
        startBackend()
        // Logs out any user left from an earlier test; openWall relies on this, because it treats
        // its first start of the wall as landing on the login screen.
        UserManager.clearUserInfo()
        // setup() takes the activity through create, start and resume, so it can start others.
        from = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        opened.forEach { it.destroy() }
    }

    /** The wall as the app opens it: its login gate first, then the wall with its first page. */
    private fun openWall(): MessageWallActivity {
        // With nobody logged in, the test takes the intent this start sends as the login screen's
        // and builds LoginActivity from it.
        MessageWallActivity.startActivity(from)
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        login.findViewById<EditText>(R.id.editMobile).setText(phone)
        login.findViewById<View>(R.id.tvGetSmsCode).performClick()
        // The SMS code is sent asynchronously, so this waits until the backend holds one for this
        // phone before typing it in.
        awaitUntil { BackendServer.smsCode(phone) != null }
        login.findViewById<EditText>(R.id.editSmsCode).setText(BackendServer.smsCode(phone))
        login.findViewById<View>(R.id.btnLogin).performClick()
        // Waits for the login screen to finish itself, which the test takes as the login being
        // done.
        awaitUntil { login.isFinishing }
        // Started again now that a user is logged in, and this time built as the wall.
        MessageWallActivity.startActivity(from)
        // Added to opened before setup, so tearDown destroys it even if setup fails; visible()
        // attaches the window so its views can be measured and clicked.
        val wall = Robolectric.buildActivity(MessageWallActivity::class.java, shadowOf(from).nextStartedActivity)
            .also { opened.add(it) }.setup().visible().get()
        // The first page loads after the screen is up, so every test starts with at least one
        // message loaded.
        awaitUntil { messages(wall).isNotEmpty() }
        return wall
    }

    /**
     * Reads the adapter's data list rather than the rows, so it counts every loaded message, on
     * screen or not; the cast is unchecked because the adapter's type arguments are erased at
     * runtime.
     */
    private fun messages(wall: Activity): List<MessageWallInfo> =
        @Suppress("UNCHECKED_CAST")
        (wall.findViewById<RecyclerView>(R.id.recyclerView).adapter as BaseQuickAdapter<MessageWallInfo, *>).data

    /** Row [i] of a list, laid out and bound. */
    private fun row(list: RecyclerView, i: Int): View {
        // Scrolls to the row, then measures and lays out the list by hand at 1080 by 5000 pixels
        // so the row is bound; findViewHolderForAdapterPosition gives null for an unbound row, and
        // the !! then fails the test.
        list.scrollToPosition(i)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun wallRow(wall: Activity, i: Int) = row(wall.findViewById(R.id.recyclerView), i)

    /** The content of the popup shown last. */
    private fun popup(): View = ShadowDialog.getLatestDialog().window!!.decorView

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Searches depth-first in child order and gives the first TextView, buttons included, whose
     * whole text equals text, or null. The match is exact, so labels with leading spaces must be
     * passed with those spaces.
     */
    private fun View.withText(text: String): View? {
        if (this is TextView && this.text.toString() == text) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).withText(text)?.let { return it }
        return null
    }

    private fun View.tap(text: String) = withText(text)!!.performClick()

    /** Types into the input dialog shown last and confirms it. */
    private fun input(text: String) {
        val box = popup()
        // The same depth-first search as withText, here for the first EditText in the dialog.
        fun edit(v: View): EditText? = v as? EditText
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        edit(box)!!.setText(text)
        box.tap("确定")
    }

    
    /**
     * Acts as another user for block: loginAs changes OkGoHelper.token, and the test user's token
     * is put back afterwards so the open screens keep acting as phone.
     */
    private fun other(phone: String, block: () -> Unit) {
        val mine = OkGoHelper.token
        loginAs(phone)
        block()
        OkGoHelper.token = mine
    }

    /**
     * Makes a Reply for the response type and lets send start the HomeModel request with its
     * callback, then blocks in await and returns the parsed data; the anonymous TypeToken subclass
     * keeps the full generic type for parsing.
     */
    private fun <T> call(token: TypeToken<ResponseData<T>>, send: (Reply<ResponseData<T>>) -> Unit): ResponseData<T>? =
        Reply(token).also(send).await().data

    @Test
    fun openingTheWallCountsTheVisitAndPagesMessages() {
        other("13800000010") {
            // Another user posts 24 messages, 祝福0 to 祝福23, before the wall opens; with the wall's
            // own first message, that makes the 25 awaited below.
            repeat(24) { n -> call(object : TypeToken<ResponseData<Any>>() {}) { HomeModel.addMessageWall("祝福$n", it.callback) } }
        }
        val wall = openWall()
        val refresh = wall.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // The first page holds 20 messages, newest first.
        assertEquals(20, messages(wall).size)
        assertEquals("祝福23", messages(wall)[0].content)
        // autoLoadMore starts loading the second page, which brings in the other 5; once all 25
        // are loaded, the test expects it to start nothing.
        assertTrue(refresh.autoLoadMore())
        awaitUntil { messages(wall).size == 25 }
        assertFalse(refresh.autoLoadMore())

        wall.findViewById<View>(R.id.messageEditText).performClick()
        // Posting reloads the first page: the new message is on top and the list is back to 20,
        // not 26.
        input("万事如意")
        awaitUntil { messages(wall)[0].content == "万事如意" }
        assertEquals(20, messages(wall).size)

        // A message from another user shows only after a refresh, which again loads a first page
        // of 20.
        other("13800000010") { call(object : TypeToken<ResponseData<Any>>() {}) { HomeModel.addMessageWall("新来的", it.callback) } }
        assertTrue(refresh.autoRefresh())
        awaitUntil { messages(wall)[0].content == "新来的" }
        assertEquals(20, messages(wall).size)
        // Asked as the test user: one visit is expected although the wall was started twice and
        // then refreshed.
        val count = call(object : TypeToken<ResponseData<MessageWallPersonCountInfo>>() {}) { HomeModel.getMessageWallCount(it.callback) }
        assertEquals(1, count!!.result!!.visitNum)
    }

    @Test
    fun postingAWishListsItUnderMyName() {
        val wall = openWall()
        wall.findViewById<View>(R.id.messageEditText).performClick()
        // An empty wish is refused with a toast, and nothing is added to the single message
        // already there.
        input("")
        awaitToast("请输入祝福语")
        assertEquals(1, messages(wall).size)

        wall.findViewById<View>(R.id.messageEditText).performClick()
        input("万事如意")
        awaitToast("留言成功")
        // The list grows to 2, with the new message as row 0, shown under the test user's name.
        awaitUntil { messages(wall).size == 2 }
        assertEquals("万事如意", wallRow(wall, 0).text(R.id.contentText))
        assertEquals("用户0006", wallRow(wall, 0).text(R.id.nameText))
    }

    @Test
    fun likingCountsAndOnlyMyOwnMessageOffersDelete() {
        val wall = openWall()
        // Liking row 0 raises its shown count to 4.
        wallRow(wall, 0).findViewById<View>(R.id.likeText).performClick()
        awaitUntil { wallRow(wall, 0).text(R.id.likeText) == "4点赞" }

        // Long-clicking a message that is not the test user's must open no dialog: the latest
        // dialog stays the same object, a check that also holds when it is null.
        val before = ShadowDialog.getLatestDialog()
        wallRow(wall, 0).findViewById<View>(R.id.contentText).performLongClick()
        assertTrue(before === ShadowDialog.getLatestDialog())

        wall.findViewById<View>(R.id.messageEditText).performClick()
        input("我的留言")
        awaitUntil { messages(wall).size == 2 }
        // The test user's own message, now row 0, offers delete in a popup.
        wallRow(wall, 0).findViewById<View>(R.id.contentText).performLongClick()
        popup().tap("     删除留言")
        awaitToast("删除留言成功")
        // Checked right after the toast: the deleted message is gone from the list without a
        // reload.
        assertEquals(listOf("新年快乐，万事如意！"), messages(wall).map { it.content })
        // A refresh from the server confirms that one message is left and that it keeps the like
        // given above.
        assertTrue(wall.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh())
        awaitUntil { messages(wall).size == 1 && messages(wall)[0].praiseNum == 4 }
    }

    @Test
    fun commentsRepliesAndTheirDeletion() {
        val wall = openWall()
        // The comment button opens a sheet whose count text, leading space included, is matched
        // exactly.
        wallRow(wall, 0).findViewById<View>(R.id.commentText).performClick()
        val sheet = popup()
        awaitUntil { sheet.text(R.id.commentCountText) == " 0条评论" }
        sheet.findViewById<View>(R.id.commentEdit).performClick()
        input("")
        awaitToast("请输入评论内容")
        sheet.findViewById<View>(R.id.commentEdit).performClick()
        input("同乐")
        awaitToast("评论成功")
        // One comment raises both the sheet's count and the count on the wall row.
        awaitUntil { sheet.text(R.id.commentCountText) == " 1条评论" }
        awaitUntil { wallRow(wall, 0).text(R.id.commentText) == "1评论" }

        val comments = sheet.findViewById<RecyclerView>(R.id.recyclerView)
        row(comments, 0).findViewById<View>(R.id.replyText).performClick()
        input("谢谢")
        awaitToast("回复成功")
        val replies = row(comments, 0).findViewById<View>(R.id.replyCommentView)
        // Replies start folded under their comment, with their count in the toggle; one tap
        // expands them, and the next folds them and hides the list.
        assertEquals("展开1条回复", replies.text(R.id.replyTextView))
        replies.findViewById<View>(R.id.replyTextView).performClick()
        awaitUntil { replies.text(R.id.replyTextView) == "收起" }
        val replyList = replies.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals("谢谢", row(replyList, 0).text(R.id.contentText))
        replies.findViewById<View>(R.id.replyTextView).performClick()
        assertEquals("展开1条回复", replies.text(R.id.replyTextView))
        assertEquals(View.GONE, replyList.visibility)

        // Expanded again so the reply row is laid out and can be long-clicked.
        replies.findViewById<View>(R.id.replyTextView).performClick()
        row(replyList, 0).performLongClick()
        popup().tap("     删除回复")
        awaitToast("删除回复成功")
        // With its only reply deleted, the comment's reply area is hidden.
        assertEquals(View.GONE, replies.findViewById<View>(R.id.replyLayout).visibility)

        // Deleting the comment brings both counts back to 0.
        row(comments, 0).performLongClick()
        popup().tap("     删除评论")
        awaitToast("删除评论成功")
        awaitUntil { sheet.text(R.id.commentCountText) == " 0条评论" }
        awaitUntil { wallRow(wall, 0).text(R.id.commentText) == "0评论" }
        // Asks the server directly, not the screens, whether message 501 has any comment left.
        val left = call(object : TypeToken<ResponseData<PageInfo<MessageWallReplyInfo>>>() {}) {
            HomeModel.getMessageWallCommentList("501", 1, 200, it.callback)
        }
        assertEquals(0, left!!.result!!.total)
    }

    @Test
    fun aReplyGoesUnderItsCommentAndLeavesTheCommentCount() {
        val wall = openWall()
        wallRow(wall, 0).findViewById<View>(R.id.commentText).performClick()
        val sheet = popup()
        awaitUntil { sheet.text(R.id.commentCountText) == " 0条评论" }
        sheet.findViewById<View>(R.id.commentEdit).performClick()
        input("第一条")
        awaitToast("评论成功")
        // Tapping a comment's text also replies to it, just as the reply button does.
        row(sheet.findViewById(R.id.recyclerView), 0).findViewById<View>(R.id.contentText).performClick()
        input("回第一条")
        awaitToast("回复成功")
        // The reply does not raise the comment count, which stays at 1 on the sheet and on the
        // wall row.
        awaitUntil { sheet.text(R.id.commentCountText) == " 1条评论" }
        awaitUntil { wallRow(wall, 0).text(R.id.commentText) == "1评论" }

        // On the server, only the top comment is in the comment list, with replyNum 1, and the
        // reply sits in that comment's own reply list.
        val listed = call(object : TypeToken<ResponseData<PageInfo<MessageWallReplyInfo>>>() {}) {
            HomeModel.getMessageWallCommentList("501", 1, 200, it.callback)
        }!!.result!!.list!!
        assertEquals(listOf("第一条"), listed.map { it.content })
        assertEquals(1, listed[0].replyNum)
        val replies = call(object : TypeToken<ResponseData<PageInfo<MessageWallReplyInfo>>>() {}) {
            HomeModel.getCommentReplyList(listed[0].id!!, 1, 200, it.callback)
        }!!.result!!.list!!
        assertEquals(listOf("回第一条" to "1"), replies.map { it.content to it.grade })
    }

    @Test
    fun rewardChecksTheAmountThenPaysAndStaysUnpaid() {
        val wall = openWall()
        wallRow(wall, 0).findViewById<View>(R.id.rewardText).performClick()
        val reward = popup()
        // The same toast refuses a reward with no amount and one of 0.
        reward.findViewById<View>(R.id.submitButton).performClick()
        awaitToast("请输入打赏金额！")
        reward.findViewById<EditText>(R.id.moneyEdit).setText("0")
        reward.findViewById<View>(R.id.submitButton).performClick()
        awaitToast("请输入打赏金额！")
        ShadowToast.reset()
        reward.findViewById<EditText>(R.id.moneyEdit).setText("6.6")
        // A valid amount opens the popup for choosing how to pay.
        reward.findViewById<View>(R.id.submitButton).performClick()

        // Cleared so that single() below counts only the request from this payment.
        Billing.requests.clear()
        popup().findViewById<View>(R.id.wxPayText).performClick()
        // Billing answers UNPAID, so the wx choice fails with that message after one request
        // marked wx:.
        awaitToast("支付失败：${Billing.UNPAID}")
        assertTrue(Billing.requests.single().startsWith("wx:"))

        wallRow(wall, 0).findViewById<View>(R.id.rewardText).performClick()
        popup().findViewById<EditText>(R.id.moneyEdit).setText("2")
        popup().findViewById<View>(R.id.submitButton).performClick()
        // Paying from the wallet starts WalletPayActivity, checked through the intent's class
        // name.
        popup().findViewById<View>(R.id.walletPayText).performClick()
        awaitUntil { shadowOf(wall).peekNextStartedActivity() != null }
        val pay = shadowOf(wall).nextStartedActivity
        assertEquals(WalletPayActivity::class.java.name, pay.component!!.className)
    }

    @Test
    fun grabbingARedPacketShowsTheMoneyOnceAndListsWhoGotIt() {
        val wall = openWall()
        wall.findViewById<View>(R.id.grabRedPacketImage).performClick()
        val packets = popup()
        val list = packets.findViewById<RecyclerView>(R.id.recyclerView)
        // The packet list loads asynchronously; the test expects two packets.
        awaitUntil { list.adapter!!.itemCount == 2 }
        assertEquals("抢红包", row(list, 0).text(R.id.grabRedPacketText))
        // Grabbing opens a new popup with the amount and the greeting, and the row's button then
        // reads 已领取.
        row(list, 0).findViewById<View>(R.id.grabRedPacketText).performClick()
        awaitUntil { popup() !== packets }
        assertEquals("3.33", popup().text(R.id.moneyText))
        assertEquals("恭喜发财", popup().text(R.id.contentText))
        assertEquals("已领取", row(list, 0).text(R.id.grabRedPacketText))
        row(list, 0).findViewById<View>(R.id.grabRedPacketText).performClick()
        awaitToast("红包已领取过!")

        // Tapping the row itself, not its button, starts the list of who received the packet; its
        // summary shows 1 of 3 packets and 3.33 of 10.00 taken.
        row(list, 0).performClick()
        val received = Robolectric.buildActivity(ReceivedRedPacketListActivity::class.java, shadowOf(wall).nextStartedActivity)
            .setup().get()
        awaitUntil { received.findViewById<TextView>(R.id.infoText).text.isNotEmpty() }
        assertEquals("已领取1/3个，共3.33/10.00元", received.findViewById<TextView>(R.id.infoText).text.toString())
    }

    @Test
    fun grabStatusesFollowThePacketAndTheServerRefusesASecondGrab() {
        // Users 13800000011 to 13800000013 each grab packet 601 before the wall opens.
        for (n in 11..13) other("138000000$n") {
            call(object : TypeToken<ResponseData<ReceiveRedPacketInfo>>() {}) { HomeModel.receiveRedPacket("601", it.callback) }
        }
        other("13800000011") {
            // A second grab by the same user is refused by the server itself, with the reason in
            // errmsg.
            val again = Reply(object : TypeToken<ResponseData<ReceiveRedPacketInfo>>() {})
            HomeModel.receiveRedPacket("601", again.callback)
            assertEquals("红包已领取过!", again.await().data!!.errmsg)
        }
        val wall = openWall()
        wall.findViewById<View>(R.id.grabRedPacketImage).performClick()
        val list = popup().findViewById<RecyclerView>(R.id.recyclerView)
        awaitUntil { list.adapter!!.itemCount == 2 }
        // The test expects row 0 to read 已抢完 after those three grabs and row 1 to read 已过期;
        // tapping either gives a toast instead of a grab.
        assertEquals("已抢完", row(list, 0).text(R.id.grabRedPacketText))
        assertEquals("已过期", row(list, 1).text(R.id.grabRedPacketText))
        row(list, 0).findViewById<View>(R.id.grabRedPacketText).performClick()
        awaitToast("红包已抢完")
        row(list, 1).findViewById<View>(R.id.grabRedPacketText).performClick()
        awaitToast("红包已过期")
    }

    @Test
    fun sendingRedPacketsChecksTheFieldsThenPaysAndStaysUnpaid() {
        val wall = openWall()
        wall.findViewById<View>(R.id.grabRedPacketImage).performClick()
        val packets = popup()
        packets.findViewById<View>(R.id.sendRedPacketText).performClick()
        // Tapping send shows the send form inside the same popup.
        assertEquals(View.VISIBLE, packets.findViewById<View>(R.id.sendRedPacketLayout).visibility)
        val send = packets.findViewById<View>(R.id.sendText)
        // Empty fields are refused one at a time, in this order: money, then count, then title.
        send.performClick()
        awaitToast("请输入金额")
        packets.findViewById<EditText>(R.id.moneyEdit).setText("10")
        send.performClick()
        awaitToast("请输入红包个数")
        packets.findViewById<EditText>(R.id.countEdit).setText("2")
        send.performClick()
        awaitToast("请输入标题")
        packets.findViewById<EditText>(R.id.titleEdit).setText("大吉")
        // With all three fields filled, send opens the payment choice.
        send.performClick()

        Billing.requests.clear()
        // The zfb choice fails through Billing as in the reward test, with one request marked
        // zfb:.
        popup().findViewById<View>(R.id.zfbPayText).performClick()
        awaitToast("支付失败：${Billing.UNPAID}")
        assertTrue(Billing.requests.single().startsWith("zfb:"))
        // After the failed payment, the packets popup stays open.
        assertFalse(wall.redPacketPopup!!.isDismiss)
    }

    @Test
    fun wallNotificationsAreListedAndOpen() {
        val wall = openWall()
        wall.findViewById<View>(R.id.messageEditText).performClick()
        input("欢迎评论")
        awaitUntil { messages(wall).size == 2 }
        // The id of the test user's new message, which is row 0 after posting, for the comment
        // sent below.
        val mine = messages(wall)[0].id!!
        other("13800000012") {
            // Another user comments on it, which should give the test user one notification.
            call(object : TypeToken<ResponseData<MessageWallReplyInfo>>() {}) { HomeModel.commentMessageWall(mine, "好", "0", "0", it.callback) }
        }

        wall.findViewById<View>(R.id.noticeMessageImage).performClick()
        val notices = Robolectric.buildActivity(MessageWallNoticeListActivity::class.java, shadowOf(wall).nextStartedActivity)
            .setup().get()
        val list = notices.findViewById<RecyclerView>(R.id.recyclerView)
        awaitUntil { (list.adapter as BaseQuickAdapter<*, *>).data.size == 1 }
        assertEquals("用户0012评论了你的留言：好", row(list, 0).text(R.id.titleText))
        // Tapping a notification shows its text in a popup.
        row(list, 0).performClick()
        assertTrue(popup().withText("消息内容") != null)
        assertTrue(popup().withText("用户0012评论了你的留言：好") != null)
    }

    @Test
    fun sharingTheWallCompletes() {
        val wall = openWall()
        // Clears the logs so that single() below sees only this share.
        ShadowLog.clear()
        wall.findViewById<View>(R.id.shareImage).performClick()
        popup().tap("微信好友")
        // Sharing to 微信好友 writes one ShareAction log line and starts no activity.
        assertTrue(ShadowLog.getLogsForTag("ShareAction").single().msg.startsWith("share to WEIXIN"))
        assertNull(shadowOf(wall).nextStartedActivity)
    }
}
