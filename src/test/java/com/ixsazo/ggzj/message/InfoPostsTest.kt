/*
 * Checks the Message tab's information posts: channel lists, post detail, publishing with
 * validation, a channel name with a percent sign, and search. messageTab() logs the buyer in,
 * opens the tab and waits until the tab count equals the Store's infoTabs row count, so tests can
 * then index tab.fragments by channel. Lists are read with awaitTitles, which looks the fragment
 * up again on each check and lays its RecyclerView out so the rows exist. opened() turns the last
 * recorded start intent into a created activity.
 */
package com.ixsazo.ggzj.message

import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.databinding.ActivityMainBinding
import com.ixsazo.ggzj.loginAs
import com.ixsazo.ggzj.main.closeApps
import com.ixsazo.ggzj.main.launchApp
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.startBackend
import com.ixsazo.ggzj.ui.main.HomeMessageFragment
import com.ixsazo.ggzj.ui.main.MainActivity
import com.ixsazo.ggzj.ui.mine.message.MessageDetailActivity
import com.ixsazo.ggzj.ui.mine.message.MessageSearchActivity
import com.ixsazo.ggzj.ui.mine.message.PersonalMessageActivity
import com.ixsazo.ggzj.ui.mine.message.PublishMessagePopup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.backend.Store

@RunWith(RobolectricTestRunner::class)
class InfoPostsTest {
    /**
     * Phone number of the user logged in by messageTab().
     */
    private val buyer = "13800000010"

    /**
     * Before each test: startBackend, no saved user, and a fixed location given through the ggzj.*
     * properties.
     */
    @Before
    fun setUp() {
        startBackend()
        UserManager.clearUserInfo()
        System.setProperty("ggzj.lat", "27.7")
        System.setProperty("ggzj.lng", "106.9")
        System.setProperty("ggzj.city", "遵义市")
    }

    /**
     * Destroys the launched apps, then clears the user and the properties set in setUp.
     */
    @After
    fun tearDown() {
        closeApps()
        UserManager.clearUserInfo()
        listOf("ggzj.lat", "ggzj.lng", "ggzj.city").forEach { System.clearProperty(it) }
    }

    /** The buyer logged in, on the Message tab with its channels (推荐, 求购, 出租) loaded. */
    private fun messageTab(): HomeMessageFragment {
        // Saved login, consent and location permission let the app open straight to its tabs.
        UserManager.saveUserInfo(loginAs(buyer))
        UserManager.saveAgreePermission(true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val app: MainActivity = launchApp()
        ActivityMainBinding.bind(app.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).messageButton.performClick()
        awaitUntil { app.supportFragmentManager.findFragmentByTag(HomeMessageFragment.TAG)?.view != null }
        val tab = app.supportFragmentManager.findFragmentByTag(HomeMessageFragment.TAG) as HomeMessageFragment
        // The expected count is read from the Store at this moment, so a row added before the
        // call, as in the percent-sign test, becomes one more tab.
        awaitUntil { tab.binding.tabLayout.tabCount == Store.table("infoTabs").size }
        return tab
    }


    /** Waits until the post list (looked up afresh each time) shows these titles. */
    private fun awaitTitles(expected: List<String>, list: () -> Fragment?) {
        // A null fragment, or a view that is not a RecyclerView, yields null, which never equals
        // the expected titles, so the wait continues.
        awaitUntil { (list()?.view as? RecyclerView)?.let { titles(it) } == expected }
    }

    private fun titles(list: RecyclerView): List<String> {
        // Forces a measure and a layout at 1080×4000 so rows are bound and childCount counts them.
        // Rows without an android.R.id.text1 view are dropped by mapNotNull.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(android.R.id.text1)?.text?.toString() }
    }

    /**
     * Consumes the application's next start intent and asserts its target class. It then builds
     * and sets up that activity from the same intent, so the activity receives its extras.
     */
    private fun <T : Activity> opened(cls: Class<T>): T {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun aChannelListsItsPostsNewestFirstAndATapOpensThePost() {
        val tab = messageTab()
        // Channel 0 lists both posts, 出租临街商铺 first, and channel 1 lists only the 求购 post.
        awaitTitles(listOf("出租临街商铺", "求购二手叉车一台")) { tab.fragments[0] }
        awaitTitles(listOf("求购二手叉车一台")) { tab.fragments[1] }

        (tab.fragments[1].view as RecyclerView).getChildAt(0).performClick()
        // Clicking the first row of channel 1 must start MessageDetailActivity.
        val detail = opened(MessageDetailActivity::class.java)
        awaitUntil { detail.text(R.id.titleText) == "求购二手叉车一台" }
        // The nickname, time and content shown must match that post's record.
        assertEquals(listOf("展商0901", "2026-01-02 09:00:00", "三吨以内，车况良好，遵义本地看车"),
            listOf(detail.text(R.id.nicknameText), detail.text(R.id.timeText), detail.text(R.id.contentText)))
    }

    @Test
    fun publishingNeedsATitleAndContentThenThePostIsInItsChannelAndInMyPosts() {
        val tab = messageTab()
        // createImage opens the publish popup. The popup is found by its type in the latest
        // dialog's view tree.
        tab.binding.createImage.performClick()
        val popup = ShadowDialog.getLatestDialog().window!!.decorView.let { find(it, PublishMessagePopup::class.java)!! }
        val types = popup.findViewById<Spinner>(R.id.typeSpinner)
        // The type spinner must hold 4 entries before a selection is made.
        awaitUntil { types.adapter?.count == 4 }
        val publish = popup.findViewById<View>(R.id.confirmButton)
        // Validation order: with both fields empty, the toast asks for the title first; with the
        // title set, it asks for the content.
        publish.performClick()
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast())
        popup.findViewById<EditText>(R.id.titleEdit).setText("出租两室一厅")
        publish.performClick()
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        popup.findViewById<EditText>(R.id.contentEdit).setText("近地铁，拎包入住")
        // Spinner position 1 is chosen. The new post is then expected in tab.fragments[2] and, on
        // the my posts screen, under typeId "2".
        types.setSelection(1)
        publish.performClick()
        // The popup must dismiss after a successful publish, and the toast must read 发布成功.
        awaitUntil { popup.isDismiss }
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast())

        // getOrNull keeps the wait going while the third channel fragment does not exist yet. The
        // new post must come before the older 出租 post.
        awaitTitles(listOf("出租两室一厅", "出租临街商铺")) { tab.fragments.getOrNull(2) }

        tab.binding.mineImage.performClick()
        val mine = opened(PersonalMessageActivity::class.java)
        val channels = mine.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)
        // The my posts screen has four channel tabs. Selecting tab 1 brings the channel fragments
        // into being.
        awaitUntil { channels.tabCount == 4 }
        channels.getTabAt(1)!!.select()
        // Looks a channel fragment up by its typeId argument, and returns null until it has been
        // created.
        val channel = { id: String -> mine.supportFragmentManager.fragments.firstOrNull { it.arguments?.getString("typeId") == id } }
        awaitTitles(listOf("出租两室一厅")) { channel("2") }
        // Channel "1" holds one adapter item but shows no title text. The buyer's new post appears
        // only under typeId "2".
        awaitUntil { (channel("1")?.view as? RecyclerView)?.adapter?.itemCount == 1 }
        assertEquals(emptyList<String>(), titles(channel("1")!!.view as RecyclerView))
    }

    @Test
    fun aChannelNameWithAPercentSignIsShownAsItIs() {
        // A fourth infoTabs row is added before messageTab() runs, so it becomes tab index 3. Its
        // name must appear unchanged, percent sign included.
        Store.add("infoTabs", JsonObject().apply { addProperty("name", "100%好评") })
        val tab = messageTab()
        assertEquals("100%好评", tab.binding.tabLayout.getTabAt(3)!!.customView!!.findViewById<TextView>(R.id.tabText).text.toString())
    }

    @Test
    fun searchFindsThePostsWhoseTitleOrContentHasTheWords() {
        // The search screen is opened from the tab's search bar, and each search word must find
        // exactly one post.
        messageTab().binding.searchLayout.performClick()
        val search = opened(MessageSearchActivity::class.java)
        for ((words, found) in listOf("叉车" to "求购二手叉车一台", "门面" to "出租临街商铺")) {
            search.findViewById<EditText>(R.id.searchEdit).setText(words)
            search.findViewById<View>(R.id.searchButton).performClick()
            // A result fragment counts only once its search argument equals the words just typed,
            // so the second search cannot pass on the first search's list.
            awaitTitles(listOf(found)) { search.supportFragmentManager.findFragmentById(R.id.container)?.takeIf { it.arguments?.getString("search") == words } }
        }
    }

    /**
     * Depth-first search that returns view itself or the first descendant of type cls, or null if
     * there is none.
     */
    private fun <T : View> find(view: View, cls: Class<T>): T? {
        if (cls.isInstance(view)) return cls.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), cls)?.let { return it }
        return null
    }
}
