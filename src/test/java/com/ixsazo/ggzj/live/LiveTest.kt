/*
 * Runs the live-room screens end to end. A viewer enters a room from the live list or the home
 * tab, then chats, likes, gifts, follows, shares and asks to link mic. A host publishes a room,
 * manages it and closes it. The tests play the other side by adding rows to Store tables (room
 * messages, members, gift records). They read results back from those tables, the shown views,
 * toasts, dialogs and the log. Room updates arrive as posts on the main looper, so awaitRoom
 * advances its clock while waiting.
 */
package com.ixsazo.ggzj.live

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.loginAs
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.startBackend
import com.ixsazo.ggzj.ui.live.view.LiveInputMsgDialog
import com.ixsazo.ggzj.ui.live.view.LiveAudienceInfoView
import standin.billing.Billing
import com.ixsazo.ggzj.ui.common.GoodsDetailActivity
import com.ixsazo.ggzj.ui.live.xiaozhibo.common.utils.TCUserMgr
import com.ixsazo.ggzj.ui.live.xiaozhibo.main.ui.TCAudienceActivity
import com.ixsazo.ggzj.ui.live.xiaozhibo.anchor.TCCameraAnchorActivity
import com.ixsazo.ggzj.ui.main.live.publish.PublishGgzjLiveActivity
import com.ixsazo.ggzj.ui.shortvideo.LiveListActivity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.ViewGroup
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.ixsazo.ggzj.databinding.FragmentHomeTestBinding
import com.ixsazo.ggzj.main.closeApps
import com.ixsazo.ggzj.main.launchApp
import com.ixsazo.ggzj.ui.home.HomeFragmentV2
import com.ixsazo.ggzj.ui.live.LiveMsgListAdapter
import com.ixsazo.ggzj.ui.main.live.PayLiveHotActivity
import org.junit.After
import org.robolectric.shadows.ShadowLog
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.backend.Store

@RunWith(RobolectricTestRunner::class)
class LiveTest {
    /**
     * Plain activity whose started intents open the live list and the anchor screen in tests that
     * do not go through MainActivity.
     */
    private lateinit var from: Activity

    @Before
    fun setUp() {
        startBackend()
        from = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() = closeApps()

    /** MainActivity past its first-run consent: its home tab, as the app opens it. */
    private fun home(): Pair<Activity, FragmentHomeTestBinding> {
        // The consent flag is saved first so MainActivity skips its first-run consent and adds the
        // home fragment.
        UserManager.saveAgreePermission(true)
        val app = launchApp()
        awaitUntil { app.supportFragmentManager.findFragmentByTag(HomeFragmentV2.TAG)?.view != null }
        return app to FragmentHomeTestBinding.bind(app.supportFragmentManager.findFragmentByTag(HomeFragmentV2.TAG)!!.view!!)
    }

    /** A message another member sent to the room, kept as the room keeps it. */
    private fun roomMsg(groupId: String, userId: String, name: String, cmd: String, msg: String = "") {
        // seq is the table's size plus one, so rows are numbered 1, 2, 3 in insertion order. msg
        // goes through Gson, so the quotes of a JSON gift payload arrive escaped inside a string;
        // the other fields are interpolated as they are.
        Store.table("liveMsgs").add(JsonParser.parseString("""{"groupId":"$groupId","seq":${Store.table("liveMsgs").size + 1},"userId":"$userId",
            "userName":"$name","userAvatar":"","cmd":"$cmd","msg":${Gson().toJson(msg)}}""").asJsonObject)
    }

    /** The share dialog's first choice taken: what the share stand-in was asked. */
    private fun shared(): String {
        // Clearing the log first makes the last ShareAction entry the one this click produced.
        ShadowLog.clear()
        clickInPopup("微信好友")
        return ShadowLog.getLogsForTag("ShareAction").last().msg
    }

    /** Signs in as the app does, with the live service's login MainActivity makes. */
    private fun signIn(phone: String) {
        UserManager.saveUserInfo(loginAs(phone))
        TCUserMgr.getInstance().directLogin()
    }

    /** Waits while the room's clock runs (its poll is a delayed post on the main looper). */
    private fun awaitRoom(cond: () -> Boolean) = awaitUntil {
        // Each check first moves the main looper's clock by 100 ms, so delayed posts such as the
        // room's poll run between checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        cond()
    }

    /**
     * Rows of liveMsgs whose cmd equals the given command; an empty string selects plain text
     * messages.
     */
    private fun msgs(cmd: String) = Store.where("liveMsgs") { it.get("cmd").asString == cmd }

    private fun members() = Store.table("liveMembers").size

    /** The live list as ExhibitionActivity opens it, or the home tab's live list; its first room entered. */
    private fun watch(fromHome: Boolean = false): ActivityController<TCAudienceActivity> {
        val opener: Activity
        if (fromHome) {
            val (app, home) = home()
            awaitUntil { home.homeLiveView.childCount > 0 }
            home.homeLiveView.getChildAt(0).performClick()
            opener = app
        } else {
            LiveListActivity.startActivity(from)
            // The list screen is built from the intent LiveListActivity.startActivity recorded on
            // the plain activity.
            opener = Robolectric.buildActivity(LiveListActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
            val rv = opener.findViewById<RecyclerView>(R.id.recyclerView)
            awaitUntil { rv.adapter!!.itemCount > 0 }
            // A layout pass at 1000 by 1000 creates the first row's view holder; without it
            // findViewHolderForAdapterPosition returns null and the !! throws.
            rv.measure(0, 0); rv.layout(0, 0, 1000, 1000)
            rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        }
        val room = Robolectric.buildActivity(TCAudienceActivity::class.java, shadowOf(opener).nextStartedActivity).setup()
        // The room counts as joined once one member row exists and an enter message (cmd 2) has
        // been stored.
        awaitUntil { members() == 1 && msgs("2").isNotEmpty() }
        return room
    }

    @Test
    fun watchChatFollowTheRoomsMessagesAndLeave() {
        signIn("13800000031")
        val controller = watch()
        val room = controller.get()
        awaitRoom { room.findViewById<TextView>(R.id.audienceCountText).text.toString() == "1" }

        room.findViewById<View>(R.id.btn_message_input).performClick()
        awaitUntil { room.supportFragmentManager.findFragmentByTag("InputDialog")?.view != null }
        val dialog = room.supportFragmentManager.findFragmentByTag("InputDialog") as LiveInputMsgDialog
        val edit = dialog.requireView().findViewById<EditText>(R.id.et_content)
        // A whitespace-only text is tried first; the assertion below shows only the later text was
        // stored.
        edit.setText("  ")
        dialog.requireView().findViewById<View>(R.id.tv_send).performClick()
        edit.setText("你好")
        dialog.requireView().findViewById<View>(R.id.tv_send).performClick()
        awaitUntil { msgs("").isNotEmpty() }
        assertEquals(listOf("你好"), msgs("").map { it.get("msg").asString })

        // A 54-character text sent directly is refused: the toast appears and the stored text
        // count stays at 1.
        room.onTextSend("长".repeat(54), false)
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        assertEquals(1, msgs("").size)

        var hearts = 0
        // Counts views added to the heart layout; the single like message below must add exactly
        // one.
        room.findViewById<ViewGroup>(R.id.heart_layout).setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) { hearts++ }
            override fun onChildViewRemoved(parent: View?, child: View?) {}
        })
        // the room's messages, by command: "" and 1 text, 2 enter, 3 leave, 4 like, 5 danmaku, 6 gift (JSON, or not)
        for ((user, cmd, msg) in listOf(Triple("u2", "", "大家好"), Triple("u2", "1", "一号"), Triple("u2", "2", ""), Triple("u3", "2", ""),
            Triple("u3", "3", ""), Triple("u2", "4", ""), Triple("u2", "5", "弹幕"), Triple("u2", "6", "不是礼物"),
            Triple("u2", "6", """{"name":"玫瑰花","num":1}"""), Triple("u2", "", "完"))) roomMsg("1", user, "观众" + user, cmd, msg)
        val chat = room.findViewById<RecyclerView>(R.id.chatRV).adapter as LiveMsgListAdapter
        val gifts = room.findViewById<ViewGroup>(R.id.giftContainer)
        awaitRoom { gifts.childCount > 0 } // the gift banner shows for 3 s of the room's clock
        assertEquals("观众u2 送出 玫瑰花 x1", (gifts.getChildAt(0) as TextView).text.toString())
        // Waits until the last seeded message is in the chat. The last six rows then show enter
        // messages as notices, while the leave, like and both gift messages add no chat row.
        awaitRoom { chat.data.lastOrNull()?.content == "完" }
        assertEquals(listOf("观众u2：大家好", "观众u2：一号", "通知：观众u2", "通知：观众u3", "观众u2：弹幕", "观众u2：完"),
            chat.data.takeLast(6).map { "${it.senderName}：${it.content}" })
        assertEquals(1, hearts)

        // Back sets a result with the member count: the viewer plus u2 and u3 is 3, u3 leaving
        // makes 2, and the viewer leaving makes 1.
        room.findViewById<View>(R.id.btn_back).performClick()
        // self, u2 and u3 entered, u3 left: the room counts the viewer out
        assertEquals(1L, shadowOf(room).resultIntent.getLongExtra("member_count", -1))
        // Destroying the room leaves it: the member row goes and a leave message (cmd 3) is
        // stored.
        controller.pause().stop().destroy()
        awaitUntil { members() == 0 && msgs("3").isNotEmpty() }
    }

    @Test
    fun theChatInputStillSendsAfterTheScreenTurns() {
        signIn("13800000033")
        val controller = watch()
        controller.get().findViewById<View>(R.id.btn_message_input).performClick()
        awaitUntil { controller.get().supportFragmentManager.findFragmentByTag("InputDialog")?.view != null }
        // recreate rebuilds the activity as a screen turn does; the dialog is found again by its
        // tag and must still send.
        controller.recreate()
        awaitUntil { controller.get().supportFragmentManager.findFragmentByTag("InputDialog")?.view != null }
        val dialog = controller.get().supportFragmentManager.findFragmentByTag("InputDialog") as LiveInputMsgDialog
        dialog.requireView().findViewById<EditText>(R.id.et_content).setText("转屏后")
        dialog.requireView().findViewById<View>(R.id.tv_send).performClick()
        awaitUntil { msgs("").any { it.get("msg").asString == "转屏后" } }
    }

    /** The popup now showing: its row with this text clicked. */
    private fun clickInPopup(text: String) {
        val views = ArrayList<View>()
        awaitUntil {
            // Only a showing dialog is searched; findViewsWithText appends matches to views, so
            // the loop ends on the first poll that finds the text, and first() takes the earliest
            // match in the tree.
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT)
            views.isNotEmpty()
        }
        views.first().performClick()
        // Runs the work the click posted, so the next step sees its result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun hostStartNoticeExplainGiftRecordsLinkMicShareHeatAndClose() {
        signIn("13900000001")
        // The host starts with 300 coins; one hour of heat at 100 leaves the 200 asserted at the
        // end.
        Store.find("users", "phone", "13900000001")!!.addProperty("coin", 300)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val (app, home) = home()
        home.liveText.performClick()
        val publish = Robolectric.buildActivity(PublishGgzjLiveActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val goods = publish.findViewById<RecyclerView>(R.id.recyclerView)
        awaitUntil { goods.adapter!!.itemCount > 0 }
        goods.measure(0, 0); goods.layout(0, 0, 1000, 1000)
        goods.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        publish.findViewById<View>(R.id.startText).performClick()
        // Starting without a title is refused with a toast.
        assertEquals("请输入直播标题", ShadowToast.getTextOfLatestToast())
        val gallery = java.nio.file.Files.createTempDirectory("gallery").toFile()
        gallery.resolve("cover.png").writeBytes(byteArrayOf(1, 2, 3))
        // The property points the cover click at the temp directory holding cover.png, and it is
        // cleared right after that click.
        System.setProperty("ggzj.pick.dir", gallery.path)
        publish.findViewById<View>(R.id.coverImage).performClick()
        System.clearProperty("ggzj.pick.dir")
        // Reads the private coverUrl field by reflection, since no view exposes it.
        val cover = PublishGgzjLiveActivity::class.java.getDeclaredField("coverUrl").apply { isAccessible = true }
        awaitUntil { cover.get(publish) != "" } // the upload has answered
        publish.findViewById<EditText>(R.id.titleEdit).setText("新品直播")
        publish.findViewById<View>(R.id.startText).performClick()
        awaitUntil { publish.isFinishing }
        // The stored room keeps the uploaded cover, whose URL ends with the picked file's name.
        assertTrue(Store.find("liveRooms", "title", "新品直播")!!.get("imageUrl").asString.endsWith("cover.png"))
        val controller = Robolectric.buildActivity(TCCameraAnchorActivity::class.java, shadowOf(publish).nextStartedActivity).setup()
        val host = controller.get()
        val roomId = Store.find("liveRooms", "title", "新品直播")!!.get("id").asString
        // One good was selected on the publish screen, so the count must show 1.
        awaitUntil { host.findViewById<TextView>(R.id.goodCountText).text.toString() == "1" }

        // a viewer enters: the host sees the room's numbers
        Store.table("liveMembers").add(JsonParser.parseString(
            """{"groupId":"$roomId","userName":"u1","nickname":"观众","avatar":"","coin":0}""").asJsonObject)
        awaitRoom { host.findViewById<TextView>(R.id.anchor_tv_member_counts).text.toString() == "1人气观看" }

        host.findViewById<View>(R.id.toolBarMoreLayout).performClick()
        clickInPopup("公告")
        awaitUntil { ShadowDialog.getLatestDialog()?.findViewById<EditText>(R.id.noticeEdit) != null }
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.noticeEdit).setText("今晚八点抽奖")
        clickInPopup("发布公告")
        // The notice is stored as a plain text message (empty cmd).
        awaitUntil { msgs("").any { it.get("msg").asString == "今晚八点抽奖" } }

        host.findViewById<View>(R.id.goodsImage).performClick()
        clickInPopup("讲解")
        // Explaining the first good flags a liveGoods row with isExplain 1.
        awaitUntil { Store.table("liveGoods").any { it.get("isExplain").asInt == 1 } }

        Store.table("liveGiftRecords").add(JsonParser.parseString("""{"groupId":"$roomId","nickname":"观众","giftName":"玫瑰花","coin":10}""").asJsonObject)
        host.findViewById<View>(R.id.giftImage).performClick()
        // The gift popup lists the seeded record as nickname, gift name and coin.
        clickInPopup("观众 送出 玫瑰花（10广告币）")

        // link mic: the first request accepted and joined; a second is refused
        roomMsg(roomId, "u1", "观众", "linkmic:request")
        awaitRoom { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A response reads user id, flag and reason split by "|": the accepted u1 gets flag 1 and
        // no reason, and the second request gets flag 0 with a reason.
        awaitUntil { msgs("linkmic:response").any { it.get("msg").asString == "u1|1|" } }
        roomMsg(roomId, "u1", "观众", "linkmic:join")
        awaitRoom { host.findViewById<View>(R.id.video_player1).visibility == View.VISIBLE }
        roomMsg(roomId, "u2", "观众乙", "linkmic:request")
        awaitRoom { msgs("linkmic:response").any { it.get("msg").asString == "u2|0|主播端连麦人数超过最大限制" } }

        host.findViewById<View>(R.id.toolBarMoreLayout).performClick()
        clickInPopup("分享")
        // The share text carries the room's page URL built from its id.
        assertTrue(shared().contains("UMWeb{https://share.example/live/$roomId "))

        // buying heat: a level picked is paid in coins
        host.findViewById<View>(R.id.toolBarMoreLayout).performClick()
        clickInPopup("加热")
        clickInPopup("加热1小时")
        val pay = Robolectric.buildActivity(PayLiveHotActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val payText = ArrayList<View>().also { pay.window.decorView.findViewsWithText(it, "支付100广告币", View.FIND_VIEWS_WITH_TEXT) }
        payText.first().performClick()
        awaitUntil { pay.isFinishing }
        assertEquals(200, Store.find("users", "phone", "13900000001")!!.get("coin").asInt)

        host.findViewById<View>(R.id.btn_close).performClick()
        clickInPopup("确定")
        assertTrue(host.isFinishing)
        controller.pause().stop().destroy()
        // Closing and destroying the host ends the room: its living field becomes "0".
        awaitUntil { Store.byId("liveRooms", roomId).get("living").asString == "0" }
    }

    @Test
    fun aHostScreenClosedBeforeTheRoomAnswersLeavesNoClockRunning() {
        signIn("13900000901")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val start = Intent(from, TCCameraAnchorActivity::class.java).putExtra("roomId", "1").putExtra("title", "展商直播间")
        // resumed without running the main looper, so the room's answer is still to come
        val controller = Robolectric.buildActivity(TCCameraAnchorActivity::class.java, start).create().start().resume()
        // The clock text as first shown; it must be unchanged once the screen is gone.
        val time = controller.get().findViewById<TextView>(R.id.anchor_tv_broadcasting_time)
        val shown = time.text.toString()
        controller.pause().stop().destroy()
        // The 20 rounds let 1 s of real time and 10 s of main-looper time pass, so any delayed
        // update still scheduled would change the text.
        repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
        assertEquals(shown, time.text.toString())
    }

    @Test
    fun watcherFromHomeLikesSeesViewersAndGoodsGiftsRechargesFollowsSharesAndLinksMic() {
        signIn("13800000032")
        // The viewer starts with 100 coins. A rose costs 10, leaving 90, and the 60-coin recharge
        // request leaves the balance at 90.
        Store.find("users", "phone", "13800000032")!!.addProperty("coin", 100)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val room = watch(fromHome = true).get()
        val groupId = "1"
        // The balance is read from the class itself, so the room must have loaded it before
        // gifting.
        awaitUntil { TCAudienceActivity.myCoinBalance == 100 }

        room.findViewById<View>(R.id.btn_like).performClick()
        // One like raises the room's likeCount to 1 and stores one cmd 4 message.
        awaitRoom { Store.byId("liveRooms", groupId).get("likeCount").asLong == 1L }
        assertEquals(1, msgs("4").size)

        // another viewer followed from the viewers' list stays followed when the rows are bound again
        Store.table("liveMembers").add(JsonParser.parseString(
            """{"groupId":"$groupId","userName":"u13900000902","nickname":"观众乙","avatar":"","coin":5}""").asJsonObject)
        room.findViewById<View>(R.id.audienceCountText).performClick()
        // Two rows: this viewer and the member row added above.
        awaitUntil { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 2 }
        val viewers = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)
        // Lays the list out again on each call and returns the first row's follow button, so it
        // reads the holder bound after any rebind.
        val focus = {
            viewers.measure(0, 0); viewers.layout(0, 0, 1000, 1000)
            viewers.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.focusText)
        }
        focus().performClick()
        awaitUntil { focus().visibility == View.GONE }
        assertEquals("u13900000902", Store.find("users", "phone", "13800000032")!!.get("follows").asString)
        // Every row is bound again; the button must stay hidden.
        viewers.adapter!!.notifyDataSetChanged()
        assertEquals(View.GONE, focus().visibility)
        ShadowDialog.getLatestDialog().dismiss()

        room.findViewById<View>(R.id.goodsImage).performClick()
        awaitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val goods = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)
        goods.measure(0, 0); goods.layout(0, 0, 1000, 1000)
        goods.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The first good in the goods dialog opens its detail screen.
        assertEquals(GoodsDetailActivity::class.java.name, shadowOf(room).nextStartedActivity.component!!.className)
        ShadowDialog.getLatestDialog().dismiss()

        room.findViewById<View>(R.id.giftImage).performClick()
        clickInPopup("玫瑰花")
        awaitUntil { Store.find("users", "phone", "13800000032")!!.get("coin").asInt == 90 }
        assertEquals("玫瑰花", Store.table("liveGiftRecords")[0].get("giftName").asString)
        awaitUntil { msgs("6").isNotEmpty() }

        room.findViewById<View>(R.id.giftImage).performClick()
        clickInPopup("充值")
        clickInPopup("60广告币")
        // The recharge reaches Billing as a request; the coin balance is not changed by it.
        awaitUntil { Billing.requests.isNotEmpty() }
        assertEquals(90, Store.find("users", "phone", "13800000032")!!.get("coin").asInt)

        room.liveAudienceInfoFollow().performClick()
        awaitUntil { Store.find("users", "phone", "13800000032")!!.get("follows").asString.contains("u13900000901") }
        // Follows are stored comma-separated in order: the viewer followed from the list, then the
        // anchor.
        assertEquals("u13900000902,u13900000901", Store.find("users", "phone", "13800000032")!!.get("follows").asString)

        room.findViewById<View>(R.id.toolBarMoreLayout).performClick()
        clickInPopup("分享")
        assertTrue(shared().contains("UMWeb{https://share.example/live/1 展商0901正在示例平台做精彩直播 展商直播间 "))

        // link mic: asked of the anchor; once he accepts, the viewer joins
        room.findViewById<View>(R.id.audience_btn_linkmic).performClick()
        clickInPopup("申请连麦")
        awaitUntil { msgs("linkmic:request").isNotEmpty() }
        // Plays the anchor accepting: a response addressed to this viewer's live user id with flag
        // 1, after which the room stores a join message.
        roomMsg(groupId, "u13900000901", "展商0901", "linkmic:response", TCUserMgr.getInstance().userId + "|1|")
        awaitRoom { msgs("linkmic:join").isNotEmpty() }
    }

    /**
     * The follow button in the anchor's info header.
     */
    private fun TCAudienceActivity.liveAudienceInfoFollow(): View =
        findViewById<LiveAudienceInfoView>(R.id.liveAudienceInfoView).followImage
}
