/*
 * Exercises the exhibition flows end to end against the running backend: a visitor who is not yet
 * an exhibitor, an exhibitor editing company info, VR entries and exhibits, and a browse of one
 * hall's exhibitors. Each test logs in as a user whose role decides what the console allows. It
 * opens the console the way the watch screen's right button does, then switches panels by tapping
 * the console's images; the test treats the current panel as the only child of containerLayout.
 * Forms are filled one field at a time, with a submit after each field to check that validation
 * names the next missing field in a toast. The tests then wait on list data or toasts for the
 * backend's replies.
 */
package com.ixsazo.ggzj.exhibition

import com.ixsazo.ggzj.awaitToast
import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.Reply
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.data.distribution.ExhibitionInfo
import com.ixsazo.ggzj.data.exhibition.ExhibitionGoodInfo
import com.ixsazo.ggzj.data.exhibition.ExhibitionVrInfo
import com.ixsazo.ggzj.loginAs
import com.ixsazo.ggzj.model.ExhibitionModel
import com.ixsazo.ggzj.startBackend
import com.ixsazo.ggzj.ui.home.exhibition.ExhibitionActivity
import com.ixsazo.ggzj.ui.home.exhibition.ExhibitionAddGoodActivity
import com.ixsazo.ggzj.ui.home.exhibition.ExhibitionDetailActivity
import com.ixsazo.ggzj.ui.home.exhibition.ExhibitorListActivity
import com.ixsazo.ggzj.ui.home.exhibition.WatchExhibitionActivity
import com.ixsazo.ggzj.ui.home.exhibition.view.ExhibitionSignUpView
import com.ixsazo.ggzj.ui.home.exhibition.view.ExhibitorGoodsView
import com.ixsazo.ggzj.ui.home.exhibition.view.ExhibitorInfoView
import com.ixsazo.ggzj.ui.home.exhibition.view.ExhibitorListView
import com.ixsazo.ggzj.ui.login.LoginActivity
import com.ixsazo.ggzj.vr.clickInDialog
import com.ixsazo.ggzj.vr.find
import com.ixsazo.ggzj.vr.nextStarted
import com.ixsazo.ggzj.vr.pickGallery
import com.ixsazo.ggzj.vr.row
import com.ixsazo.ggzj.vr.shownDialogRoots
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import standin.billing.Billing

@RunWith(RobolectricTestRunner::class)
class ExhibitionTest {
    /**
     * Toast text that every exhibitor-only action shows to a user who isn't an exhibitor.
     */
    private val exhibitorOnly = "您还不是展商，请先报名成为展商！"

    /**
     * Before each test the backend is started, the gallery pick is readied with a.png so image
     * pickers find a file, and every media file reports a 60000 ms duration so the console's music
     * player can prepare and play.
     */
    @Before
    fun setUp() {
        startBackend()
        pickGallery("a.png")
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60000, 0) }
    }

    /** The console as the home tab's "看展" opens it: the hall list, then "参展". */
    private fun console(): ExhibitionActivity {
        // Once a user is logged in, the watch screen's right button starts the console, which is
        // then built from the intent it recorded.
        val watch = Robolectric.buildActivity(WatchExhibitionActivity::class.java).setup().get()
        watch.findViewById<View>(R.id.tv_right).performClick()
        val console = Robolectric.buildActivity(ExhibitionActivity::class.java, watch.nextStarted()).setup().get()
        // Waiting until the container holds one child keeps `shown` from reading an empty
        // container.
        awaitUntil { console.findViewById<android.view.ViewGroup>(R.id.containerLayout).childCount == 1 }
        return console
    }

    /**
     * Casts the container's only panel to type; if another panel is showing, cast throws
     * ClassCastException.
     */
    private fun <T : View> ExhibitionActivity.shown(type: Class<T>): T =
        type.cast(findViewById<android.view.ViewGroup>(R.id.containerLayout).getChildAt(0))!!

    /**
     * Only the latest toast is kept, so each assertion has to follow directly after the action
     * that raised it.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Taps the image in the last row of an image list, which starts a pick of the gallery file.
     */
    private fun pick(list: RecyclerView) {
        list.row(list.adapter!!.itemCount - 1).findViewById<View>(R.id.image).performClick()
        awaitUntil { true }
    }

    /**
     * Exposes a BaseQuickAdapter's backing list; the cast is unchecked, so T must match the type
     * the adapter holds.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> RecyclerView.data() = (adapter as BaseQuickAdapter<T, *>).data

    @Test
    fun nonExhibitorSeesSponsorsSignsUpUnpaidSharesAndMutesMusic() {
        // Before login, the right button starts LoginActivity instead of the console.
        val watch = Robolectric.buildActivity(WatchExhibitionActivity::class.java).setup().get()
        watch.findViewById<View>(R.id.tv_right).performClick()
        assertEquals(LoginActivity::class.java.name, watch.nextStarted()!!.component!!.className)

        // This user isn't an exhibitor, so the console opens on the sponsor list, which counts two
        // exhibitors.
        loginAs("13800000021")
        val console = console()
        assertEquals("共计2家赞助展商", console.shown(ExhibitorListView::class.java).findViewById<TextView>(R.id.exhibitorCountText).text.toString())
        // Both exhibitor-only buttons answer with the same toast and leave the sponsor list in
        // place.
        for (id in listOf(R.id.exhibitsImage, R.id.addGoodImage)) {
            console.findViewById<View>(id).performClick()
            assertEquals(exhibitorOnly, toast())
        }
        assertTrue(console.shown(View::class.java) is ExhibitorListView)

        // The tap is repeated inside the wait until a dialog shows, because the share dialog may
        // not be up after the first tap.
        awaitUntil {
            console.findViewById<View>(R.id.shareText).performClick()
            shownDialogRoots().isNotEmpty()
        }
        clickInDialog("微信好友")
        // Sharing logs under the tag ShareAction, and the chosen target's name is checked in the
        // last message.
        assertTrue(ShadowLog.getLogsForTag("ShareAction").last().msg.contains("WEIXIN"))

        // mMediaPlayer is private, so it is read by reflection; each tap on the music button
        // toggles it between playing and paused.
        val player = ExhibitionActivity::class.java.getDeclaredField("mMediaPlayer").apply { isAccessible = true }.get(console) as MediaPlayer
        assertTrue(player.isPlaying)
        console.findViewById<View>(R.id.musicImage).performClick()
        assertFalse(player.isPlaying)
        console.findViewById<View>(R.id.musicImage).performClick()
        assertTrue(player.isPlaying)

        // The sign-up form checks the company name first, so an empty submit reports that field.
        console.findViewById<View>(R.id.signUpImage).performClick()
        val form = console.shown(ExhibitionSignUpView::class.java)
        form.findViewById<View>(R.id.submitImage).performClick()
        assertEquals("请输入公司名称", toast())
        form.type(R.id.companyNameEdit, "新展商")
        form.type(R.id.addressEdit, "贵阳")
        form.type(R.id.leadingNameEdit, "张三")
        form.type(R.id.leadingPhoneEdit, "13800000021")
        form.findViewById<View>(R.id.exhibitorText).performClick()
        clickInDialog("数字标识馆")
        pick(form.findViewById(R.id.logoImageRV))
        form.type(R.id.companyIntroEdit, "标牌")
        // After that hall is chosen, the fee field holds 1980.
        assertEquals("1980", form.findViewById<EditText>(R.id.moneyEdit).text.toString())
        // Clearing the recorded requests lets single() below see only the payment from this
        // submit.
        Billing.requests.clear()
        form.findViewById<View>(R.id.submitImage).performClick()
        // Submitting opens a payment dialog; choosing wxPayText sends a request whose id starts
        // with "wx:exhibit-".
        shownDialogRoots().first().find { it.id == R.id.wxPayText }!!.performClick()
        awaitUntil { Billing.requests.isNotEmpty() }
        assertTrue(Billing.requests.single().startsWith("wx:exhibit-"))
        // The payment stays unpaid, so the toast reports failure with Billing.UNPAID.
        assertEquals("支付失败：${Billing.UNPAID}", toast())

        // Even without payment, the backend keeps the application with status "1", read back
        // through ExhibitionModel.
        val info = Reply(object : TypeToken<ResponseData<ExhibitionInfo>>() {})
        ExhibitionModel.getExhibitionInfo(info.callback)
        assertEquals("1", info.await().data!!.result!!.status)
    }

    @Test
    fun exhibitorEditsCompanyInfoAndAddsSharesDeletesVrThenOpensTheInvitePoster() {
        // This user is an exhibitor, whose info form opens prefilled with the company name.
        loginAs("13900000901")
        val console = console()
        console.findViewById<View>(R.id.companyInfoImage).performClick()
        val form = console.shown(ExhibitorInfoView::class.java)
        assertEquals("黔光标识有限公司", form.findViewById<EditText>(R.id.companyNameEdit).text.toString())
        form.type(R.id.addressEdit, "贵阳市观山湖区长岭路")
        // The prefilled form has no logo, so the first submit stops at the logo check.
        form.findViewById<View>(R.id.submitImage).performClick()
        assertEquals("请上传logo", toast())
        pick(form.findViewById(R.id.logoImageRV))
        form.findViewById<View>(R.id.submitImage).performClick()
        awaitToast("修改成功")

        console.findViewById<View>(R.id.addGoodImage).performClick()
        // vrText in the add menu opens a VR popup, whose checks run in the order work name,
        // company name, then phone; each field is filled after its toast is seen.
        shownDialogRoots().first().find { it.id == R.id.vrText }!!.performClick()
        val popup = shownDialogRoots().first()
        val submit = popup.find { it.id == R.id.submitText }!!
        for ((expected, field) in listOf("请输入作品名称" to R.id.vrNameEdit, "请输入公司名称" to R.id.companyNameEdit,
            "请输入联系电话" to R.id.phoneEdit)) {
            submit.performClick()
            assertEquals(expected, toast())
            (popup.find { it.id == field } as EditText).setText("黔光")
        }
        // With the text fields filled, the logo is the last check before the entry is saved.
        submit.performClick()
        assertEquals("请上传logo", toast())
        pick(popup.find { it.id == R.id.logoImageRV } as RecyclerView)
        submit.performClick()
        awaitToast("添加vr信息成功")

        console.findViewById<View>(R.id.exhibitsImage).performClick()
        val goods = console.shown(ExhibitorGoodsView::class.java)
        val vrList = goods.findViewById<RecyclerView>(R.id.vRRV)
        // The goods panel loads VR entries from the backend, and the one added above is expected
        // to be the only one.
        awaitUntil { vrList.data<ExhibitionVrInfo>().size == 1 }
        vrList.row(0).findViewById<View>(R.id.shareText).performClick()
        clickInDialog("朋友圈")
        assertTrue(ShadowLog.getLogsForTag("ShareAction").last().msg.contains("WEIXIN_CIRCLE"))
        // This delete completes with no confirmation step, unlike the exhibit delete in the next
        // test.
        vrList.row(0).findViewById<View>(R.id.deleteText).performClick()
        awaitUntil { vrList.data<ExhibitionVrInfo>().isEmpty() }
        assertEquals("删除成功", toast())

        console.findViewById<View>(R.id.sharePosterText).performClick()
        // The invite poster shows the company name the exhibitor saved.
        assertEquals("黔光标识有限公司", (shownDialogRoots().first().find { it.id == R.id.nameText } as TextView).text.toString())
    }

    @Test
    fun exhibitorAddsEditsSwitchesAndDeletesAnExhibit() {
        loginAs("13900000901")
        val console = console()
        console.findViewById<View>(R.id.addGoodImage).performClick()
        // addText in the add menu starts ExhibitionAddGoodActivity instead of a popup.
        shownDialogRoots().first().find { it.id == R.id.addText }!!.performClick()
        val add = Robolectric.buildActivity(ExhibitionAddGoodActivity::class.java, console.nextStarted()).setup().get()
        val submit = add.findViewById<View>(R.id.submitButton)
        // Each pair is the toast expected on submit while a field is still missing, and the action
        // that fills that field; the list order must match the screen's validation order.
        val steps = listOf<Pair<String, () -> Unit>>(
            "请输入展品名称" to { add.window.decorView.type(R.id.goodNameEdit, "灯箱") },
            "请输入展品描述" to { add.window.decorView.type(R.id.goodDescEdit, "户外灯箱") },
            "请输入售后详情" to { add.window.decorView.type(R.id.afterSaleDetailEdit, "保修一年") },
            "请选择展馆" to { add.findViewById<View>(R.id.exhibitorText).performClick(); clickInDialog("广告材料馆") },
            "请输入展品价格" to { add.window.decorView.type(R.id.priceEdit, "120") },
            "请选择展品主图" to { pick(add.findViewById(R.id.mainImageRV)) },
            "请选择展品相册" to { pick(add.findViewById(R.id.bannerImageRV)) },
            "请选择展品详情图" to { pick(add.findViewById(R.id.detailImageRV)) })
        for ((expected, fill) in steps) {
            submit.performClick()
            assertEquals(expected, toast())
            fill()
        }
        // With every field filled, submit saves the exhibit and the screen finishes on success.
        submit.performClick()
        awaitUntil { add.isFinishing }
        assertEquals("添加成功", toast())

        console.findViewById<View>(R.id.exhibitsImage).performClick()
        val goods = console.shown(ExhibitorGoodsView::class.java).findViewById<RecyclerView>(R.id.recyclerView)
        // single() proves the new exhibit is the only one, and it is in the chosen hall.
        val good = goods.data<ExhibitionGoodInfo>().single()
        assertEquals("灯箱" to "广告材料馆", good.name to good.hallName)

        // editText reopens the add screen for this exhibit, which loads the saved values from the
        // backend, hence the wait on the name.
        goods.row(0).findViewById<View>(R.id.editText).performClick()
        val edit = Robolectric.buildActivity(ExhibitionAddGoodActivity::class.java, console.nextStarted()).setup().get()
        awaitUntil { edit.findViewById<EditText>(R.id.goodNameEdit).text.toString() == "灯箱" }
        edit.window.decorView.type(R.id.goodNameEdit, "大灯箱")
        edit.findViewById<View>(R.id.submitButton).performClick()
        awaitUntil { edit.isFinishing }
        assertEquals("修改成功", toast())
        // The goods list shows the edit without the panel being reopened.
        assertEquals("大灯箱", goods.data<ExhibitionGoodInfo>().single().name)

        // On the listed exhibit, stateText takes it off sale, as the toast confirms.
        goods.row(0).findViewById<View>(R.id.stateText).performClick()
        awaitToast("下架成功")
        // Deleting an exhibit asks for confirmation in a dialog first.
        goods.row(0).findViewById<View>(R.id.deleteText).performClick()
        clickInDialog("确认")
        awaitUntil { goods.data<ExhibitionGoodInfo>().isEmpty() }
        assertEquals("删除展品成功", toast())
    }

    @Test
    fun oneHallsExhibitors() {
        val watch = Robolectric.buildActivity(WatchExhibitionActivity::class.java).setup().get()
        val halls = watch.findViewById<RecyclerView>(R.id.recyclerView)
        // The hall list loads two halls; row 1 opens an exhibitor list titled with that hall's
        // name.
        awaitUntil { halls.adapter!!.itemCount == 2 }
        halls.row(1).performClick()
        val list = Robolectric.buildActivity(ExhibitorListActivity::class.java, watch.nextStarted()).setup().get()
        assertEquals("数字标识馆", list.findViewById<TextView>(R.id.tvTitle).text.toString())
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
        awaitUntil { rows.data<ExhibitionInfo>().map { it.name } == listOf("云屏数字科技") }
        rows.row(0).performClick()
        val detail: Intent = list.nextStarted()!!
        // Tapping the exhibitor starts the detail screen with userId "902".
        assertEquals(ExhibitionDetailActivity::class.java.name to "902", detail.component!!.className to detail.getStringExtra("userId"))
    }
}
