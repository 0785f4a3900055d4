/*
 * Exercises the nearby business detail screen against data held in Store. The first test seeds
 * pictures for shop 501 and checks the header texts and the gallery. It then posts an empty
 * comment and a real one, and deletes the user's own comment from the full comment popup. The
 * second test taps every action twice on the same shop: first while it has no VR room, online shop
 * or video, then after those records are added to Store and the screen is reopened, so each button
 * is seen in both branches. The helpers open, text and comment hold the launch, text-reading and
 * comment-dialog steps that both tests share.
 */
package com.ixsazo.ggzj.nearby

import com.ixsazo.ggzj.awaitToast
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.data.home.NearbyBusinessCommentInfo
import com.ixsazo.ggzj.manager.IMManager
import com.ixsazo.ggzj.ui.common.GoodCustomerServiceActivity
import com.ixsazo.ggzj.ui.common.ShopActivity
import com.ixsazo.ggzj.ui.common.WebViewActivity
import com.ixsazo.ggzj.ui.home.find.LocationInfoActivity
import com.ixsazo.ggzj.ui.home.nearby.NearbyBusinessCommentPopup
import com.ixsazo.ggzj.ui.home.nearby.NearbyBusinessDetailActivity
import com.ixsazo.ggzj.ui.mine.message.MessageVideoPlayActivity
import com.ixsazo.ggzj.view.GoodDetailPlayerView
import com.lxj.xpopup.impl.CenterListPopupView
import com.lxj.xpopup.impl.ConfirmPopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import standin.backend.Store

@RunWith(RobolectricTestRunner::class)
class NearbyDetailTest {
    /**
     * Starts the detail screen from a plain host activity with the business id. The activity is
     * then built from the intent that was actually started, so the id travels as it does in the
     * app.
     */
    private fun open(id: String): NearbyBusinessDetailActivity {
        NearbyBusinessDetailActivity.startActivity(host(), id)
        return launched(NearbyBusinessDetailActivity::class.java)
    }

    private fun text(screen: NearbyBusinessDetailActivity, id: Int) =
        screen.findViewById<TextView>(id).text.toString()

    /**
     * Opens the comment input from commentText, types content into the ConfirmPopupView's input
     * and presses its 确定 button. The outcome is read afterwards from the toast or from the lists.
     */
    private fun comment(screen: NearbyBusinessDetailActivity, content: String) {
        screen.findViewById<View>(R.id.commentText).performClick()
        val input = latestPopup<ConfirmPopupView>()
        input.inputView.setText(content)
        clickText(input, "确定")
    }

    @Test
    fun openABusinessCommentOnItAndDeleteMyComment() {
        nearbyLogin()
        // The pics value holds two URLs with an empty entry between them. The gallery later
        // reports exactly 2 items, so the empty segment yields no picture.
        Store.byId("nearShops", "501").addProperty("pics", "http://x/a.jpg,,http://x/b.jpg")
        val screen = open("501")
        // The fields are filled after an asynchronous load. The name is polled first, and the
        // other texts are then read directly.
        awaitUntil { text(screen, R.id.nameText) == "黔味小馆" }
        assertEquals("餐饮,休闲娱乐", text(screen, R.id.descText))
        assertEquals("本地家常菜", text(screen, R.id.introduceText))
        assertEquals("贵州省贵阳市云岩区中华北路1号", text(screen, R.id.addressText))
        assertEquals(2, screen.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        val inline = screen.findViewById<RecyclerView>(R.id.commentRV)
        awaitUntil { rows<NearbyBusinessCommentInfo>(inline).map { it.content } == listOf("味道不错") }

        // The empty comment is refused with a toast and adds nothing: after the real comment, the
        // inline list holds just two rows.
        comment(screen, "")
        assertEquals("请输入评论内容", toast())
        comment(screen, "环境很好")
        awaitToast("评论成功")
        // The new comment is placed at the top of the inline list, ahead of the seeded one.
        assertEquals(listOf("环境很好", "味道不错"), rows<NearbyBusinessCommentInfo>(inline).map { it.content })

        screen.findViewById<View>(R.id.seeCommentText).performClick()
        val popup = latestPopup<NearbyBusinessCommentPopup>()
        val all = popup.findViewById<RecyclerView>(R.id.recyclerView)
        awaitUntil { rows<NearbyBusinessCommentInfo>(all).size == 2 }
        // Another user's comment offers nothing; my own offers delete.
        row(all, 1).performLongClick()
        // assertSame proves no new dialog was shown over the comment popup after the long press on
        // another user's row.
        assertSame(popup, latestPopup<NearbyBusinessCommentPopup>())
        row(all, 0).performLongClick()
        clickText(latestPopup<CenterListPopupView>(), "删除评论")
        awaitToast("删除评论成功")
        assertEquals(listOf("味道不错"), rows<NearbyBusinessCommentInfo>(all).map { it.content })
        // Only comment 601 is left in the Store table, so the delete reached the backend and did
        // not just change the adapter.
        assertEquals(listOf("601"), Store.table("nearComments").map { it.get("id").asString })
    }

    @Test
    fun actOnABusinessFromItsDetail() {
        nearbyLogin()
        // The application shadow records every activity start. nextStartedActivity takes them in
        // order, so each read below gets the start caused by the click just before it.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Without VR or online shop: each says so. Calling, the map and chat work all the same.
        var screen = open("501")
        awaitUntil { text(screen, R.id.nameText) == "黔味小馆" }
        screen.findViewById<View>(R.id.vrLayout).performClick()
        assertEquals("该商家未上传VR！", toast())
        screen.findViewById<View>(R.id.toShopButton).performClick()
        assertEquals("该商家尚未开店铺!", toast())
        screen.findViewById<View>(R.id.callButton).performClick()
        // The call button uses ACTION_DIAL with the shop phone as a tel: URI, which only opens the
        // dialer.
        val dial = app.nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13800000501", dial.dataString)
        screen.findViewById<View>(R.id.locationLayout).performClick()
        val map = launched(LocationInfoActivity::class.java)
        assertEquals("黔味小馆", map.findViewById<TextView>(R.id.nameText).text.toString())
        // The map screen shows the shop's stored location string unchanged.
        assertEquals("26.5783,106.7135", map.findViewById<TextView>(R.id.locationText).text.toString())

        // IM is logged out with empty callbacks, so the first chat tap toasts 未登录IM and starts
        // nothing.
        IMManager.logout(object : com.tencent.qcloud.tim.uikit.base.IUIKitCallBack {
            override fun onSuccess(data: Any?) {}
            override fun onError(module: String?, errCode: Int, errMsg: String?) {}
        })
        screen.findViewById<View>(R.id.submitButton).performClick()
        assertEquals("未登录IM", toast())
        assertNull(app.peekNextStartedActivity())
        // With no IM login written between the two taps, the second tap starts
        // GoodCustomerServiceActivity with chatId 501.
        screen.findViewById<View>(R.id.submitButton).performClick()
        val chat = app.nextStartedActivity
        assertEquals(GoodCustomerServiceActivity::class.java.name, chat.component!!.className)
        assertEquals("501", chat.getStringExtra("chatId"))

        screen.findViewById<View>(R.id.tv_right).performClick()
        // Logs are cleared before WeChat is picked, so the ShareAction check sees only entries
        // from this share.
        ShadowLog.clear()
        clickText(latestPopup<CenterListPopupView>(), "微信好友")
        assertTrue(ShadowLog.getLogsForTag("ShareAction").any { it.msg.contains("WEIXIN") })

        // With a VR work, an online shop and a video.
        val vr = Store.add("vrRooms", JsonObject().apply {
            addProperty("name", "店内全景"); addProperty("userId", "900"); addProperty("imageUrl", "")
        })
        Store.add("shops", JsonObject().apply { addProperty("userId", "900"); addProperty("name", "黔味网店") })
        // The shop's id is looked up by userId because the result of adding the shop is not kept.
        val mallId = Store.find("shops", "userId", "900").get("id").asString
        Store.byId("nearShops", "501").apply {
            addProperty("vrRoomId", vr.get("id").asString); addProperty("videoUrl", "http://x/v.mp4")
        }
        // The screen is reopened because the open instance loaded the shop before these records
        // existed.
        screen = open("501")
        awaitUntil { text(screen, R.id.nameText) == "黔味小馆" }
        screen.findViewById<View>(R.id.vrLayout).performClick()
        val web = app.nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        // The web view URL ends with id= and the id of the VR room just added.
        assertTrue(web.getStringExtra("extra_key_url")!!.endsWith("id=" + vr.get("id").asString))
        screen.findViewById<View>(R.id.toShopButton).performClick()
        val shop = app.nextStartedActivity
        assertEquals(ShopActivity::class.java.name, shop.component!!.className)
        assertEquals(mallId, shop.getStringExtra("shopId"))

        val player = screen.findViewById<GoodDetailPlayerView>(R.id.superPlayerView)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.videoLayout).visibility)
        // Once the shop has a videoUrl, the video layout is visible and the player reports
        // playState 1.
        assertEquals(1, player.playState)
        player.controllerWindow.fullScreenImageView.performClick()
        val full = launched(MessageVideoPlayActivity::class.java)
        // The full-screen activity's window root is the player's root view, so the same player
        // view now sits in the new activity's window.
        assertSame(full.window.decorView.rootView, player.rootView)
    }
}
