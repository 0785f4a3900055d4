/*
 * Drives the VR tab and its screens against the test backend. vrTab hosts VRFragment in a plain
 * AppCompatActivity and waits for its two child pages: page 0 lists all works and page 1 the
 * user's own. page and names read those lists, and addMyRoom creates rooms through HomeModel
 * without any UI. The tests cover banners, the help popup and search; sharing, deleting and
 * editing one's own works; the create form's checks in order through to opening the editor; and
 * the personal works reached from an exhibitor's detail.
 */
package com.ixsazo.ggzj.vr

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.Reply
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.data.home.VRInfo
import com.ixsazo.ggzj.loginAs
import com.ixsazo.ggzj.model.HomeModel
import com.ixsazo.ggzj.startBackend
import com.ixsazo.ggzj.ui.common.WebViewActivity
import com.ixsazo.ggzj.ui.home.exhibition.ExhibitionDetailActivity
import com.ixsazo.ggzj.ui.login.LoginActivity
import com.ixsazo.ggzj.ui.vr.CreateVrInfoActivity
import com.ixsazo.ggzj.ui.vr.MusicListActivity
import com.ixsazo.ggzj.ui.vr.PersonalVrListActivity
import com.ixsazo.ggzj.ui.vr.VRFragment
import com.ixsazo.ggzj.ui.vr.VRTipPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VrTest {
    @Before
    fun setUp() {
        // setUp logs no one in, so each test that needs a user logs in itself, and the create test
        // starts logged out on purpose.
        startBackend()
    }

    /** VRFragment is MainActivity's VR tab; until that comes in it is hosted in a plain activity. */
    private fun vrTab(): Pair<AppCompatActivity, VRFragment> {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = VRFragment()
        // commitNow attaches the fragment at once, so its children can be polled straight away.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Waits until exactly two child fragments exist and both have views, because page(i)
        // indexes them in this order.
        awaitUntil { fragment.childFragmentManager.fragments.all { it.view != null } && fragment.childFragmentManager.fragments.size == 2 }
        return host to fragment
    }

    /**
     * Index 0 is the all-works page and index 1 the own-works page.
     */
    private fun VRFragment.page(i: Int): RecyclerView = childFragmentManager.fragments[i].view!!.findViewById(R.id.recyclerView)

    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.names() = (adapter as BaseQuickAdapter<VRInfo, *>).data.map { it.name }

    /**
     * Waits for the reply from the backend. The !! calls fail the test when the reply carries no
     * result.
     */
    private fun addMyRoom(name: String) = Reply(object : TypeToken<ResponseData<VRInfo>>() {}).also {
        // Creates the room with a name, a phone and a description, leaving the other fields empty.
        HomeModel.addVRRoom(name, "", "13800000000", "描述", "", it.callback)
    }.await().data!!.result!!

    @Test
    fun vrTabShowsBannersTipAndAllWorks() {
        val (host, fragment) = vrTab()
        val banner = host.findViewById<View>(R.id.bannerView)
        val pages = banner.find { it is ViewPager2 } as ViewPager2
        // The banner's ViewPager2 holds a RecyclerView as child 0. The wait lasts until one banner
        // has loaded.
        awaitUntil { (pages.getChildAt(0) as RecyclerView).adapter!!.itemCount == 1 }
        (pages.getChildAt(0) as RecyclerView).row(0).performClick()
        // Clicking a banner starts a screen with its URL in extra_key_url.
        assertEquals("https://vr.example/intro", host.nextStarted()!!.getStringExtra("extra_key_url"))

        // Each poll clicks the help image again until a VRTipPopup is among the shown dialogs.
        awaitUntil {
            host.findViewById<View>(R.id.helperImage).performClick()
            shownDialogRoots().any { it.find { v -> v is VRTipPopup } != null }
        }
        // shownDialogRoots lists newest first, so first() is the popup just opened.
        shownDialogRoots().first().find { it.id == R.id.phoneView }!!.performClick()
        // The phone view starts an intent whose data is a tel: URI.
        assertEquals("tel:12300000000", host.nextStarted()!!.data.toString())

        val all = fragment.page(0)
        // The backend starts with a single work.
        awaitUntil { all.names() == listOf("黔味小馆全景") }
        val search = fragment.childFragmentManager.fragments[0].view!!.findViewById<EditText>(R.id.contentEdit)
        // A query with no match empties the list, and a matching query brings the single work
        // back.
        search.setText("没有这个")
        awaitUntil { all.names().isEmpty() }
        search.setText("全景")
        awaitUntil { all.names().size == 1 }
        all.row(0).performClick()
        val show = host.nextStarted()!!
        assertEquals(WebViewActivity::class.java.name, show.component!!.className)
        // The viewer URL ends with the chosen work's id.
        assertTrue(show.getStringExtra("extra_key_url")!!.endsWith("id=601"))
    }

    @Test
    fun myWorksShareDeleteAndEdit() {
        // Logs in before adding rooms so that they belong to this user.
        loginAs("13800000011")
        addMyRoom("我的展厅")
        addMyRoom("我的门店")
        val (host, fragment) = vrTab()
        val mine = fragment.page(1)
        // Own works are listed in the order they were created.
        awaitUntil { mine.names() == listOf("我的展厅", "我的门店") }
        val pageView = fragment.childFragmentManager.fragments[1].view!!
        pageView.findViewById<EditText>(R.id.contentEdit).setText("门店")
        awaitUntil { mine.names() == listOf("我的门店") }
        // Clearing the query restores both works.
        pageView.findViewById<EditText>(R.id.contentEdit).setText("")
        awaitUntil { mine.names().size == 2 }

        mine.row(0).findViewById<View>(R.id.shareText).performClick()
        clickInDialog("微信好友")
        // Sharing is checked through the last message logged under the ShareAction tag.
        assertTrue(ShadowLog.getLogsForTag("ShareAction").last().msg.startsWith("share to WEIXIN"))

        mine.row(0).findViewById<View>(R.id.deleteText).performClick()
        // Cancel deletes nothing. Only the second tap, confirmed, removes the first row.
        clickInDialog("取消")
        mine.row(0).findViewById<View>(R.id.deleteText).performClick()
        clickInDialog("确定")
        awaitUntil { mine.names() == listOf("我的门店") }
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast())

        mine.row(0).findViewById<View>(R.id.editText).performClick()
        // The edit link opens the editor path in a URL extra.
        assertTrue(host.nextStarted()!!.getStringExtra("extra_key_url")!!.contains("/vr/pages/edit/index?"))
    }

    @Test
    fun createWorkChecksInOrderUploadsAndOpensTheEditor() {
        val (host, fragment) = vrTab()
        // Logged out, the create button starts LoginActivity instead of the form.
        host.findViewById<View>(R.id.createImage).performClick()
        assertEquals(LoginActivity::class.java.name, host.nextStarted()!!.component!!.className)

        loginAs("13800000012")
        host.findViewById<View>(R.id.createImage).performClick()
        // Built from the intent that host started, so the form gets the same extras.
        val create = Robolectric.buildActivity(CreateVrInfoActivity::class.java, host.nextStarted()).setup().get()
        create.findViewById<View>(R.id.musicText).performClick()
        val music = Robolectric.buildActivity(MusicListActivity::class.java, create.nextStarted()).setup().get()
        val songs = music.findViewById<RecyclerView>(R.id.recycler_view).adapter as BaseQuickAdapter<*, *>
        // The music list loads empty and shows 暂无音乐 in its empty view.
        awaitUntil { songs.data.isEmpty() }
        assertTrue(songs.emptyView.find { it is TextView && it.text == "暂无音乐" } != null)

        val submit = create.findViewById<View>(R.id.submitButton)
        // Each check taps submit and compares the latest toast. The form checks name, phone, phone
        // format, cover and then description, one per tap.
        fun check(expected: String) {
            submit.performClick()
            assertEquals(expected, ShadowToast.getTextOfLatestToast())
        }
        check("请输入商家名称")
        create.findViewById<EditText>(R.id.nameEdit).setText("新展厅")
        check("请输入手机号码")
        create.findViewById<EditText>(R.id.phoneEdit).setText("12345")
        check("请输入正确的手机号码")
        create.findViewById<EditText>(R.id.phoneEdit).setText("13800000012")
        check("请选择封面")
        // Points the image picker at a temporary folder holding cover.png, which the cover tap
        // then picks.
        pickGallery("cover.png")
        create.findViewById<View>(R.id.avatarLayout).performClick()
        awaitUntil { true }
        check("请输入描述")
        create.findViewById<EditText>(R.id.introduceText).setText("新开的展厅")
        submit.performClick()
        awaitUntil { create.isFinishing }
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())
        // After creating, the screen opens the editor with index=0&id= in its URL.
        assertTrue(create.nextStarted()!!.getStringExtra("extra_key_url")!!.contains("index=0&id="))
        // The new work shows on the own-works page, which is the only entry there for this user.
        awaitUntil { fragment.page(1).names() == listOf("新展厅") }
    }

    @Test
    fun personalWorksFromTheExhibitorDetail() {
        // The detail screen is opened for userId "900", whose works the backend holds.
        val detail = Robolectric.buildActivity(
            ExhibitionDetailActivity::class.java,
            android.content.Intent().putExtra("userId", "900")
        ).setup().get()
        // The right title button starts PersonalVrListActivity for this user.
        detail.findViewById<View>(R.id.tv_right).performClick()
        val list = Robolectric.buildActivity(PersonalVrListActivity::class.java, detail.nextStarted()).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.recyclerView)
        awaitUntil { rv.names() == listOf("黔味小馆全景") }
        rv.row(0).performClick()
        // The work opens with the same id in its URL as on the VR tab.
        assertTrue(list.nextStarted()!!.getStringExtra("extra_key_url")!!.endsWith("id=601"))
    }
}
