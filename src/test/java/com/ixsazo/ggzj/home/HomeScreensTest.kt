/*
 * Drives the home tab's entries as the launched app shows them: flash sale, quality shops, search,
 * invites, find-a-person, ads and supply-and-demand posts. Each test takes the home fragment's
 * binding from the launched MainActivity and taps an entry. It then builds the activity that tap
 * started from the recorded intent and checks the texts shown after a forced layout, waiting for
 * backend replies. setUp clears the user, records agreement and grants fine location before any
 * launch. tearDown closes the apps and clears the user and the pick directory property, so no test
 * leaks login or gallery state. Some tests change backend records through Store before launch so
 * the screens load that data.
 */
package com.ixsazo.ggzj.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.databinding.ActivityHomeInviteFriendBinding
import com.ixsazo.ggzj.databinding.FragmentHomeTestBinding
import com.ixsazo.ggzj.databinding.ViewHomePurchaseBinding
import com.ixsazo.ggzj.loginAs
import com.ixsazo.ggzj.main.closeApps
import com.ixsazo.ggzj.main.dialogTexts
import com.ixsazo.ggzj.main.launchApp
import com.ixsazo.ggzj.main.shownTexts
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.startBackend
import com.ixsazo.ggzj.ui.home.HomeFragmentV2
import com.ixsazo.ggzj.ui.home.view.HomeMenuView
import com.ixsazo.ggzj.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {

    @Before
    fun setUp() {
        // These are set before launchApp, so the app starts with no user, with agreement recorded
        // and with location granted.
        startBackend()
        UserManager.clearUserInfo()
        UserManager.saveAgreePermission(true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @After
    fun tearDown() {
        closeApps()
        UserManager.clearUserInfo()
        System.clearProperty("ggzj.pick.dir")
    }

    /** The Home tab of the app as the launcher starts it. */
    private fun home(): Pair<MainActivity, FragmentHomeTestBinding> {
        // The home fragment's view appears only after launch, so this waits until the fragment
        // found by its tag has a view, then binds it.
        val app = launchApp()
        awaitUntil { app.supportFragmentManager.findFragmentByTag(HomeFragmentV2.TAG)?.view != null }
        return app to FragmentHomeTestBinding.bind(app.supportFragmentManager.findFragmentByTag(HomeFragmentV2.TAG)!!.view!!)
    }

    /** Taps entry on from and opens the screen it started. */
    private fun open(from: Activity, entry: View): Activity {
        // The class comes from the intent's component name, so any explicitly started screen
        // works; a tap that starts nothing gives a null intent and fails.
        entry.performClick()
        val intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /** The texts shown once the screen is laid out (lists make their rows at layout). */
    private fun Activity.texts() = window.decorView.laidOut().shownTexts()

    /**
     * Measures at exactly 1080 by 4000 and lays out to match, tall enough for the lists to create
     * their rows.
     */
    private fun View.laidOut(): View = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    private fun Activity.started(): Intent = shadowOf(this).nextStartedActivity

    /**
     * Lays out first so the holder at position i exists; a position with no created row fails on
     * the !! operator.
     */
    private fun RecyclerView.row(i: Int): View = laidOut().let { findViewHolderForAdapterPosition(i)!!.itemView }

    @Test
    fun flashSaleMoreListsThePeriodsAndEachPeriodsGoods() {
        val (app, home) = home()
        // The "more" link sits in promotionLayout's first child, which is bound as the purchase
        // view.
        val sale = open(app, ViewHomePurchaseBinding.bind(home.promotionLayout.getChildAt(0)).moreText)
        awaitUntil { sale.texts().containsAll(listOf("10:00场", "14:00场", "脐橙 5斤装", "纯棉T恤")) }
        // Only the first period's goods show at first; the tableware item belongs to the second
        // period.
        assertFalse(sale.texts().contains("陶瓷餐具套装"))
        // Selecting period row 1 replaces the goods list with that period's items.
        sale.findViewById<RecyclerView>(R.id.periodRecyclerView).row(1).performClick()
        awaitUntil { sale.texts().contains("陶瓷餐具套装") && !sale.texts().contains("脐橙 5斤装") }
        sale.findViewById<RecyclerView>(R.id.recyclerView).row(0).performClick()
        val detail = sale.started()
        // The first good of the second period opens the goods detail with productId "103".
        assertEquals("com.ixsazo.ggzj.ui.common.GoodsDetailActivity" to "103", detail.component!!.className to detail.getStringExtra("productId"))
    }

    @Test
    fun menuOpensTheQualityShops() {
        val (app, home) = home()
        val menu = home.root.findViewById<HomeMenuView>(R.id.homeMenuView)
        val shops = open(app, menu.findViewById(R.id.qualityText))
        awaitUntil { shops.texts().contains("老李服饰") }
        shops.findViewById<RecyclerView>(R.id.recyclerView).row(0).performClick()
        val shop = shops.started()
        assertEquals("com.ixsazo.ggzj.ui.common.ShopActivity" to "701", shop.component!!.className to shop.getStringExtra("shopId"))
    }

    @Test
    fun searchFindsTheGoodsOnTheShelf() {
        val (app, home) = home()
        val search = open(app, home.searchLayout)
        search.findViewById<EditText>(R.id.searchEdit).setText("LED")
        search.findViewById<View>(R.id.searchText).performClick()
        awaitUntil { search.texts().contains("LED广告屏") }
        assertTrue(search.texts().contains("¥8800  云屏数字科技"))
    }

    @Test
    fun inviteShowsTheEarningsTheRewardAndTheTeam() {
        // Saving the login result makes the app start logged in; giving user 952 memberType "1"
        // puts a member in the team counts.
        UserManager.saveUserInfo(loginAs("13800000950"))
        Store.find("users", "id", "952")!!.addProperty("memberType", "1")
        val (app, home) = home()
        // The binding is applied to the content root's first child, which is the screen's own
        // layout.
        val invite = ActivityHomeInviteFriendBinding.bind(open(app, home.inviteText).findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) })
        // All three of these come from the backend, so the test waits until the team list has two
        // rows and both texts are filled.
        awaitUntil { invite.recyclerView.adapter!!.itemCount == 2 && invite.descText.text.isNotEmpty() && invite.earnText.text.isNotEmpty() }
        assertEquals(listOf("累计收益：¥20", "会员：1人", "合伙人：0人", "每邀请一位好友可得¥10"),
            listOf(invite.earnText, invite.memberText, invite.partnerText, invite.descText).map { it.text.toString() })
        assertTrue(invite.root.laidOut().shownTexts().containsAll(listOf("买家小王", "普通用户", "店员小张", "会员")))
    }

    @Test
    fun findPersonFiltersByJobTypeAndShowsOnesDetail() {
        val (app, home) = home()
        val find = open(app, home.findPersonText)
        awaitUntil { find.texts().containsAll(listOf("王师傅  广告安装", "李设计  平面设计", "平面设计")) }
        // Type row 2 filters the list, and the install worker's disappearance shows that the
        // filter has been applied.
        find.findViewById<RecyclerView>(R.id.typeRecyclerView).row(2).performClick()
        awaitUntil { !find.texts().contains("王师傅  广告安装") }
        find.findViewById<RecyclerView>(R.id.recyclerView).row(0).performClick()
        // Tapping a person opens a dialog that shows their phone number.
        awaitUntil { dialogTexts().any { it.contains("电话：13900000902") } }
    }

    @Test
    fun anAdForAPersonOpensTheirDetail() {
        // The float ad is pointed at person record 302 (type "4") before launch, so tapping it
        // opens that person's detail.
        Store.find("ads", "place", "float")!!.apply { addProperty("type", "4"); addProperty("refId", "302") }
        val (app, home) = home()
        // The ad's click listener is set only after the ad data arrives, hence the wait.
        awaitUntil { home.adImageView.hasOnClickListeners() }
        val person = open(app, home.adImageView)
        awaitUntil { person.texts().any { it.startsWith("李设计\n平面设计  女  工龄3年\n电话：13900000902") } }
    }

    @Test
    fun aSupplyAndDemandPostShowsInItsListAtOnce() {
        UserManager.saveUserInfo(loginAs("13800000951"))
        val (app, home) = home()
        val demand = open(app, home.exhibitionEntranceText)
        demand.findViewById<View>(R.id.createImage).performClick()
        val popup = ShadowDialog.getLatestDialog().window!!.decorView
        // The create dialog's type spinner gets its adapter only after the types load, so the form
        // is filled after that.
        awaitUntil { popup.findViewById<Spinner>(R.id.typeSpinner).adapter != null }
        popup.findViewById<EditText>(R.id.titleEdit).setText("求购灯箱")
        popup.findViewById<EditText>(R.id.contentEdit).setText("户外灯箱十个")
        popup.findViewById<View>(R.id.confirmButton).performClick()
        // The new post appears in the list without the screen being left.
        awaitUntil { demand.texts().contains("求购灯箱") }
    }

    @Test
    fun findPersonPublishesThenEditsMyInfo() {
        // The pick directory property points image picking at this folder, so each ID image tap
        // picks id.png.
        val gallery = Files.createTempDirectory("pick").toFile()
        File(gallery, "id.png").writeBytes(byteArrayOf(1, 2, 3))
        System.setProperty("ggzj.pick.dir", gallery.path)
        UserManager.saveUserInfo(loginAs("13800000010"))
        val (app, home) = home()
        val find = open(app, home.findPersonText)
        awaitUntil { find.texts().contains("平面设计") }
        val mine = find.findViewById<View>(R.id.tv_right)
        mine.performClick()
        // tv_right switches the screen to the edit form, shown once editLayout is visible.
        awaitUntil { find.findViewById<View>(R.id.editLayout).isShown }
        val submit = find.findViewById<View>(R.id.submitButton)
        submit.performClick()
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast())
        find.findViewById<EditText>(R.id.nameEdit).setText("赵师傅")
        submit.performClick()
        assertEquals("请上传身份证照片", ShadowToast.getTextOfLatestToast())
        // Each of the three ID slots picks the gallery file, which clears the photo check.
        listOf(R.id.idFrontImage, R.id.idBackImage, R.id.idHandImage).forEach { find.findViewById<View>(it).performClick() }
        submit.performClick()
        // A successful submit returns to the list, which now includes the new entry.
        awaitUntil { find.texts().contains("赵师傅  广告安装") }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())

        // Tapping tv_right again loads the saved info back into the form.
        mine.performClick()
        awaitUntil { find.findViewById<EditText>(R.id.nameEdit).text.toString() == "赵师傅" && find.findViewById<View>(R.id.editLayout).isShown }
        find.findViewById<EditText>(R.id.briefEdit).setText("门头招牌安装")
        submit.performClick()
        awaitUntil { find.findViewById<View>(R.id.listLayout).isShown }
        // The Store record confirms that the edit saved the brief and that the front ID image's
        // URL names the picked file.
        val talent = Store.where("talents") { it.get("name").asString == "赵师傅" }.single()
        assertEquals("门头招牌安装", talent.get("brief").asString)
        assertTrue(talent.get("idFrontUrl").asString.contains("id.png"))
    }
}
