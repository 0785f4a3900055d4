package com.ixsazo.ggzj.live

import android.Manifest
import android.app.Activity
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
    private lateinit var from: Activity

    @Before
    fun setUp() {
        startBackend()
        from = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /** Signs in as the app does, with the live service's login MainActivity makes. */
    private fun signIn(phone: String) {
        UserManager.saveUserInfo(loginAs(phone))
        TCUserMgr.getInstance().directLogin()
    }

    /** Waits while the room's clock runs (its poll is a delayed post on the main looper). */
    private fun awaitRoom(cond: () -> Boolean) = awaitUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        cond()
    }

    private fun msgs(cmd: String) = Store.where("liveMsgs") { it.get("cmd").asString == cmd }

    private fun members() = Store.table("liveMembers").size

    /** The live list as ExhibitionActivity opens it; its first room entered. */
    private fun watch(): ActivityController<TCAudienceActivity> {
        LiveListActivity.startActivity(from)
        val list = Robolectric.buildActivity(LiveListActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.recyclerView)
        awaitUntil { rv.adapter!!.itemCount > 0 }
        rv.measure(0, 0); rv.layout(0, 0, 1000, 1000)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val room = Robolectric.buildActivity(TCAudienceActivity::class.java, shadowOf(list).nextStartedActivity).setup()
        awaitUntil { members() == 1 && msgs("2").isNotEmpty() }
        return room
    }

    @Test
    fun watchChatAndLeave() {
        signIn("13800000031")
        val controller = watch()
        val room = controller.get()
        awaitRoom { room.findViewById<TextView>(R.id.audienceCountText).text.toString() == "1" }

        room.findViewById<View>(R.id.btn_message_input).performClick()
        awaitUntil { room.supportFragmentManager.findFragmentByTag("InputDialog")?.view != null }
        val dialog = room.supportFragmentManager.findFragmentByTag("InputDialog") as LiveInputMsgDialog
        val edit = dialog.requireView().findViewById<EditText>(R.id.et_content)
        edit.setText("  ")
        dialog.requireView().findViewById<View>(R.id.tv_send).performClick()
        edit.setText("你好")
        dialog.requireView().findViewById<View>(R.id.tv_send).performClick()
        awaitUntil { msgs("").isNotEmpty() }
        assertEquals(listOf("你好"), msgs("").map { it.get("msg").asString })

        room.onTextSend("长".repeat(54), false)
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        assertEquals(1, msgs("").size)

        room.findViewById<View>(R.id.btn_back).performClick()
        assertEquals(0L, shadowOf(room).resultIntent.getLongExtra("member_count", -1))
        controller.pause().stop().destroy()
        awaitUntil { members() == 0 && msgs("3").isNotEmpty() }
    }

    /** The popup now showing: its row with this text clicked. */
    private fun clickInPopup(text: String) {
        awaitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        val views = ArrayList<View>()
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT)
        views.first().performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun hostStartNoticeExplainAndClose() {
        signIn("13900000001")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        PublishGgzjLiveActivity.startActivity(from)
        val publish = Robolectric.buildActivity(PublishGgzjLiveActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val goods = publish.findViewById<RecyclerView>(R.id.recyclerView)
        awaitUntil { goods.adapter!!.itemCount > 0 }
        goods.measure(0, 0); goods.layout(0, 0, 1000, 1000)
        goods.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        publish.findViewById<EditText>(R.id.titleEdit).setText("新品直播")
        publish.findViewById<View>(R.id.startText).performClick()
        awaitUntil { publish.isFinishing }
        val controller = Robolectric.buildActivity(TCCameraAnchorActivity::class.java, shadowOf(publish).nextStartedActivity).setup()
        val host = controller.get()
        val roomId = Store.find("liveRooms", "title", "新品直播")!!.get("id").asString
        awaitUntil { host.findViewById<TextView>(R.id.goodCountText).text.toString() == "1" }

        // a viewer enters: the host sees the room's numbers
        Store.table("liveMembers").add(com.google.gson.JsonParser.parseString(
            """{"groupId":"$roomId","userName":"u1","nickname":"观众","avatar":"","coin":0}""").asJsonObject)
        awaitRoom { host.findViewById<TextView>(R.id.anchor_tv_member_counts).text.toString() == "1人气观看" }

        host.findViewById<View>(R.id.toolBarMoreLayout).performClick()
        clickInPopup("公告")
        awaitUntil { ShadowDialog.getLatestDialog()?.findViewById<EditText>(R.id.noticeEdit) != null }
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.noticeEdit).setText("今晚八点抽奖")
        clickInPopup("发布公告")
        awaitUntil { msgs("").any { it.get("msg").asString == "今晚八点抽奖" } }

        host.findViewById<View>(R.id.goodsImage).performClick()
        clickInPopup("讲解")
        awaitUntil { Store.table("liveGoods").any { it.get("isExplain").asInt == 1 } }

        host.findViewById<View>(R.id.btn_close).performClick()
        clickInPopup("确定")
        assertTrue(host.isFinishing)
        controller.pause().stop().destroy()
        awaitUntil { Store.byId("liveRooms", roomId).get("living").asString == "0" }
    }

    @Test
    fun watcherLikesSeesViewersAndGoodsGiftsRechargesAndFollows() {
        signIn("13800000032")
        Store.find("users", "phone", "13800000032")!!.addProperty("coin", 100)
        val room = watch().get()
        val groupId = "1"
        awaitUntil { TCAudienceActivity.myCoinBalance == 100 }

        room.findViewById<View>(R.id.btn_like).performClick()
        awaitRoom { Store.byId("liveRooms", groupId).get("likeCount").asLong == 1L }
        assertEquals(1, msgs("4").size)

        room.findViewById<View>(R.id.audienceCountText).performClick()
        awaitUntil { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 1 }
        ShadowDialog.getLatestDialog().dismiss()

        room.findViewById<View>(R.id.goodsImage).performClick()
        awaitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val goods = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)
        goods.measure(0, 0); goods.layout(0, 0, 1000, 1000)
        goods.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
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
        awaitUntil { Billing.requests.isNotEmpty() }
        assertEquals(90, Store.find("users", "phone", "13800000032")!!.get("coin").asInt)

        room.liveAudienceInfoFollow().performClick()
        awaitUntil { Store.find("users", "phone", "13800000032")!!.has("follows") }
        assertEquals("u13900000901", Store.find("users", "phone", "13800000032")!!.get("follows").asString)
    }

    private fun TCAudienceActivity.liveAudienceInfoFollow(): View =
        findViewById<LiveAudienceInfoView>(R.id.liveAudienceInfoView).followImage
}
