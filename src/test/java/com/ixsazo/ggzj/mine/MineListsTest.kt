/*
 * Each test logs BUYER in with consent and location permission set in advance, launches the app,
 * and moves from screen to screen with follow(), which takes the launching activity and the
 * expected class. Lists are read through rows(), which waits for adapter items, lays the
 * RecyclerView out and returns every item view as a TextView, so row order is adapter order.
 * detailName waits until a goods detail screen fills its name. The Mine counters read as count,
 * newline, label; the tests expect 2 collected goods, 2 followed shops and an empty history at
 * start.
 */
package com.ixsazo.ggzj.mine

import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.buyer.BUYER
import com.ixsazo.ggzj.databinding.ActivityMainBinding
import com.ixsazo.ggzj.databinding.FragmentHomeTestBinding
import com.ixsazo.ggzj.databinding.FragmentMineBinding
import com.ixsazo.ggzj.databinding.ViewHomePurchaseBinding
import com.ixsazo.ggzj.loginAs
import com.ixsazo.ggzj.main.closeApps
import com.ixsazo.ggzj.main.launchApp
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.settings.follow
import com.ixsazo.ggzj.startBackend
import com.ixsazo.ggzj.ui.common.GoodsDetailActivity
import com.ixsazo.ggzj.ui.common.ShopActivity
import com.ixsazo.ggzj.ui.home.HomeFragmentV2
import com.ixsazo.ggzj.ui.main.MainActivity
import com.ixsazo.ggzj.ui.main.MineFragment
import com.ixsazo.ggzj.ui.mine.FollowShopListActivity
import com.ixsazo.ggzj.ui.mine.HistoryActivity
import com.ixsazo.ggzj.ui.mine.MyCollectActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Mine tab's browse history, collected goods and followed shops, and a shop's goods. */
@RunWith(RobolectricTestRunner::class)
class MineListsTest {
    /**
     * Login, consent and location are set up before each test, so launchApp goes straight to the
     * tabs.
     */
    @Before
    fun setUp() {
        startBackend()
        UserManager.saveUserInfo(loginAs(BUYER))
        UserManager.saveAgreePermission(true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * Destroys the launched apps and clears the saved user.
     */
    @After
    fun tearDown() {
        closeApps()
        UserManager.clearUserInfo()
    }

    /**
     * Binds the content root's first child to reach the bottom tab buttons.
     */
    private fun MainActivity.tabs() = ActivityMainBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

    /**
     * Clicks the Mine tab and waits until its fragment has a view before binding it.
     */
    private fun MainActivity.mineTab(): FragmentMineBinding {
        tabs().mineButton.performClick()
        awaitUntil { supportFragmentManager.findFragmentByTag(MineFragment.TAG)?.view != null }
        return FragmentMineBinding.bind(supportFragmentManager.findFragmentByTag(MineFragment.TAG)!!.view!!)
    }

    /** The list's row views, once it shows some. */
    private fun Activity.rows(): List<TextView> {
        // Expects the screen's list under R.id.recyclerView, and waits until its adapter has at
        // least one item.
        val list = findViewById<RecyclerView>(R.id.recyclerView)
        awaitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1600)
        // The layout at 1080×1600 creates the view holders. A row that falls outside that height
        // has no holder, and the !! then fails.
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView as TextView }
    }

    private fun Activity.rowTexts() = rows().map { it.text.toString() }

    /**
     * Gets the goods detail screen opened from `from` and waits until goodNameText is filled,
     * since the name shows after the screen is created.
     */
    private fun detailName(from: Activity): String {
        val detail = follow(from, GoodsDetailActivity::class.java)
        awaitUntil { detail.findViewById<TextView>(R.id.goodNameText).text.isNotEmpty() }
        return detail.findViewById<TextView>(R.id.goodNameText).text.toString()
    }

    @Test
    fun aGoodSeenGoesIntoTheHistoryCountAndList() {
        // Opens home and clicks the first good of the first section in promotionLayout, which is
        // the sale list.
        val app = launchApp()
        awaitUntil { app.supportFragmentManager.findFragmentByTag(HomeFragmentV2.TAG)?.view != null }
        val home = FragmentHomeTestBinding.bind(app.supportFragmentManager.findFragmentByTag(HomeFragmentV2.TAG)!!.view!!)
        val sale = ViewHomePurchaseBinding.bind(home.promotionLayout.getChildAt(0)).recyclerView
        awaitUntil { (sale.adapter?.itemCount ?: 0) > 0 }
        // The sale list is laid out at 1080×800 so the holder for position 0 exists before it is
        // clicked.
        sale.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        sale.layout(0, 0, 1080, 800)
        sale.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("脐橙 5斤装", detailName(app))

        val mine = app.mineTab()
        // Viewing one good raises the history count to 1, while the collect and followed-shop
        // counts stay at 2.
        awaitUntil { mine.historyText.text.toString() == "1\n浏览历史" }
        assertEquals("2\n我的收藏", mine.collectText.text.toString())
        assertEquals("2\n关注的店铺", mine.followShopText.text.toString())
        mine.historyText.performClick()
        val history = follow(app, HistoryActivity::class.java)
        assertEquals(listOf("脐橙 5斤装"), history.rowTexts())
        // A tap on the history row must open the same good again.
        history.rows()[0].performClick()
        assertEquals("脐橙 5斤装", detailName(history))
    }

    @Test
    fun collectedGoodsAndFollowedShopsOpenTheirDetailAndTheShopsGoods() {
        val app = launchApp()
        val mine = app.mineTab()
        // With no good viewed yet, the collect count is the wait signal and history must read 0.
        awaitUntil { mine.collectText.text.toString() == "2\n我的收藏" }
        assertEquals("0\n浏览历史", mine.historyText.text.toString())
        mine.collectText.performClick()
        val collect = follow(app, MyCollectActivity::class.java)
        // Collected goods come in this order, so the orange is row 1.
        assertEquals(listOf("纯棉T恤", "脐橙 5斤装"), collect.rowTexts())
        collect.rows()[1].performClick()
        assertEquals("脐橙 5斤装", detailName(collect))

        mine.followShopText.performClick()
        val shops = follow(app, FollowShopListActivity::class.java)
        // The first followed shop is 衣橱. Its shop screen lists only 纯棉T恤, and its contentText must
        // read 衣橱.
        assertEquals(listOf("衣橱", "老李服饰"), shops.rowTexts())
        shops.rows()[0].performClick()
        val shop = follow(shops, ShopActivity::class.java)
        assertEquals(listOf("纯棉T恤"), shop.rowTexts())
        awaitUntil { shop.findViewById<TextView>(R.id.contentText).text.toString() == "衣橱" }
        shop.rows()[0].performClick()
        assertEquals("纯棉T恤", detailName(shop))
    }
}
