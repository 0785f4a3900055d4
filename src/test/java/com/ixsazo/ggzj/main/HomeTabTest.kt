/*
 * Exercises the home tab of MainActivity and one path to the mine tab. Before each test the
 * backend is started, no user is saved, consent is given and location is granted. Helpers bind the
 * home fragment's layout once its view exists, reach the pager inside each festival banner, and
 * force a layout pass so a list's first row can be clicked. Tests seed or change Store rows, act
 * on the views, and wait until the screen or the next started activity shows the result.
 * afterASecond advances the main looper so refresh spinners can finish.
 */
package com.ixsazo.ggzj.main

import android.Manifest
import android.app.AlertDialog
import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonObject
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.business.longRow
import com.ixsazo.ggzj.databinding.ActivityMainBinding
import com.ixsazo.ggzj.databinding.FragmentMineBinding
import com.ixsazo.ggzj.ui.home.wall.MessageWallActivity
import com.ixsazo.ggzj.ui.main.MineFragment
import org.robolectric.Robolectric
import com.ixsazo.ggzj.loginAs
import com.ixsazo.ggzj.databinding.FragmentHomeTestBinding
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.startBackend
import com.ixsazo.ggzj.ui.home.HomeFragmentV2
import com.ixsazo.ggzj.ui.home.fragment.GuessLikeFragment
import com.ixsazo.ggzj.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.Store

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {

    @Before
    fun setUp() {
        startBackend()
        UserManager.clearUserInfo()
        UserManager.saveAgreePermission(true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @After
    fun tearDown() {
        closeApps()
        UserManager.clearUserInfo()
    }

    private fun MainActivity.home(): FragmentHomeTestBinding {
        // The fragment's view appears only after launch, so the binding waits for it.
        awaitUntil { supportFragmentManager.findFragmentByTag(HomeFragmentV2.TAG)?.view != null }
        return FragmentHomeTestBinding.bind(supportFragmentManager.findFragmentByTag(HomeFragmentV2.TAG)!!.view!!)
    }
    private fun MainActivity.nextStarted() = shadowOf(this).nextStartedActivity
    private fun MainActivity.texts() = window.decorView.shownTexts()

    /** A festival banner's pager (inside its BannerViewPager). */
    private fun View.pages() = ((this as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0) as ViewPager2

    /** The first page of a banner, once the pager has made it. */
    private fun View.firstPage(): View {
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0. Measuring it at exactly
        // 500 by 300 and laying it out creates the holder for position 0, which is null before any
        // layout pass.
        val list = pages().getChildAt(0) as RecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 500, 300)
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    /** Lets a second pass on the main looper's clock (the refresh's spinner ends by then). */
    private fun afterASecond(check: () -> Unit) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        check()
    }

    @Test
    fun festivalBannersOpenTheMessageWall() {
        UserManager.saveUserInfo(loginAs("13800000010"))
        val app = launchApp()
        val home = app.home()
        // All three banners are checked in turn; each has one page and each click must start the
        // message wall.
        for (banner in listOf(home.festivalBannerLeft, home.festivalBannerRightTop, home.festivalBannerRightBottom)) {
            awaitUntil { banner.pages().adapter!!.itemCount == 1 }
            banner.firstPage().performClick()
            assertEquals("com.ixsazo.ggzj.ui.home.wall.MessageWallActivity", app.nextStarted().component!!.className)
        }
    }

    @Test
    fun aRedPacketGrabbedOnTheWallRaisesTheBalanceOnTheMineTab() {
        UserManager.saveUserInfo(loginAs("13800000010"))
        val app = launchApp()
        val banner = app.home().festivalBannerLeft
        awaitUntil { banner.pages().adapter!!.itemCount == 1 }
        banner.firstPage().performClick()
        val wall = Robolectric.buildActivity(MessageWallActivity::class.java, app.nextStarted()).setup().visible().get()
        wall.findViewById<View>(R.id.grabRedPacketImage).performClick()
        val packets = ShadowDialog.getLatestDialog().window!!.decorView.findViewById<RecyclerView>(R.id.recyclerView)
        awaitUntil { packets.adapter!!.itemCount == 2 }
        // Grabs the first of the two packets; the dialog then shows 3.33, and after the wall
        // closes the mine tab's balance must end with that same amount.
        longRow(packets, 0).findViewById<View>(R.id.grabRedPacketText).performClick()
        awaitUntil { dialogTexts().contains("3.33") }
        wall.finish()
        // The main layout is bound from the content view's first child to reach the bottom mine
        // button, which switches to MineFragment.
        ActivityMainBinding.bind(app.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).mineButton.performClick()
        awaitUntil { app.supportFragmentManager.findFragmentByTag(MineFragment.TAG)?.view != null }
        val mine = FragmentMineBinding.bind(app.supportFragmentManager.findFragmentByTag(MineFragment.TAG)!!.view!!)
        awaitUntil { mine.balanceText.text.endsWith("3.33") }
    }

    @Test
    fun pickingACityChangesTheLabelAndTheSelectedCity() {
        val app = launchApp()
        val home = app.home()
        home.cityText.performClick()
        val cities = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Finds the city's list index by its label instead of a fixed position, then clicks that
        // item as the list would, with a view made by the adapter.
        val hangzhou = (0 until cities.adapter.count).first { cities.adapter.getItem(it) == "杭州" }
        cities.performItemClick(cities.adapter.getView(hangzhou, null, cities), hangzhou, cities.adapter.getItemId(hangzhou))
        assertEquals("杭州", home.cityText.text.toString())
        assertEquals("杭州", UserManager.currentSelectCity)
    }

    @Test
    fun theFloatAdOpensItsGoodAndItsCloseButtonHidesTheBar() {
        val app = launchApp()
        val home = app.home()
        // The listener is present only once the ad has loaded, so it is the signal to click.
        awaitUntil { home.adImageView.hasOnClickListeners() }
        home.adImageView.performClick()
        val detail = app.nextStarted()
        // Class name and productId are compared as one pair, so a mismatch shows both values.
        assertEquals("com.ixsazo.ggzj.ui.common.GoodsDetailActivity" to "102", detail.component!!.className to detail.getStringExtra("productId"))
        assertEquals(View.VISIBLE, home.homeFloatLayout.visibility)
        home.floatAdCloseBtn.performClick()
        assertEquals(View.GONE, home.homeFloatLayout.visibility)
    }

    @Test
    fun pullToRefreshShowsWhatChangedAndTheSpinnerStops() {
        val app = launchApp()
        val home = app.home()
        awaitUntil { app.texts().contains("平台公告：春节期间正常发货") }
        afterASecond { assertFalse(home.homeRefreshLayout.isRefreshing) }
        // Inserted at index 0 so the new notice comes first and the marquee text begins with its
        // title after the refresh.
        Store.table("notices").add(0, JsonObject().apply {
            addProperty("id", "9"); addProperty("noticeTitle", "平台公告：元宵节照常营业"); addProperty("noticeContent", "元宵节照常营业。")
        })
        home.homeRefreshLayout.autoRefresh()
        // autoRefresh sets the refreshing state at once; the later afterASecond checks it is
        // cleared once the new notice has arrived.
        assertTrue(home.homeRefreshLayout.isRefreshing)
        awaitUntil { home.marqueeView.text.startsWith("平台公告：元宵节照常营业") }
        afterASecond { assertFalse(home.homeRefreshLayout.isRefreshing) }
    }

    @Test
    fun loadMoreAddsTheNextPageOfTheFeed() {
        repeat(10) { i ->
            Store.add("goods", JsonObject().apply { addProperty("name", "加载更多商品$i"); addProperty("surfacePrice", "10.00"); addProperty("typeId", "1") })
        }
        val app = launchApp()
        val home = app.home()
        // Item count of the feed list inside GuessLikeFragment, or 0 while that fragment or its
        // list does not exist yet.
        val feed = { (app.supportFragmentManager.findFragmentByTag(HomeFragmentV2.TAG)!!.childFragmentManager.fragments.filterIsInstance<GuessLikeFragment>().firstOrNull()?.view as? RecyclerView)?.adapter?.itemCount ?: 0 }
        awaitUntil { feed() == 10 }
        // Load more starts only after the first refresh spinner has had a second to stop; the feed
        // grows from a first page of 10 items to 13, so the next page adds 3.
        afterASecond { assertTrue(home.homeRefreshLayout.autoLoadMore()) }
        awaitUntil { feed() == 13 }
    }
}
