/*
 * Drives the add-good and edit-good screens under Robolectric as the owner of shop 701, then
 * checks what lands in the Store's goods table, in the goods list and, for the second test, in a
 * buyer's home feed. openGoodManage goes from the Mine tab to GoodManageActivity. openedAddGood,
 * describeGood, addSecondSpec and pickInto then fill AddGoodActivity piece by piece. Each submit
 * is expected to stop on one named toast until its piece is supplied, so the fill steps must keep
 * their order. The `manage` controller and the ggzj.pick.dir property are shared between helpers,
 * and clearPicksAndLogout undoes both.
 */
package com.ixsazo.ggzj.business

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.buyer.BUYER
import com.ixsazo.ggzj.loginAs
import com.ixsazo.ggzj.nearby.rows
import com.ixsazo.ggzj.ui.home.adapter.MultipleHomeGoodItem
import com.ixsazo.ggzj.ui.home.HomeFragmentV2
import com.ixsazo.ggzj.ui.home.fragment.GuessLikeFragment
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.databinding.ViewBusinessCenterBinding
import com.ixsazo.ggzj.main.closeApps
import com.ixsazo.ggzj.main.launchApp
import com.ixsazo.ggzj.main.mineTab
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.awaitToast
import com.ixsazo.ggzj.nearby.clickText
import com.ixsazo.ggzj.nearby.find
import com.ixsazo.ggzj.ui.mine.business.AddGoodActivity
import com.ixsazo.ggzj.ui.mine.view.GoodManageActivity
import com.ixsazo.ggzj.ui.mine.business.view.GoodInfoView
import com.ixsazo.ggzj.ui.mine.business.view.GoodServiceInfoView
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import standin.backend.Store

@RunWith(RobolectricTestRunner::class)
class AddGoodTest {
    /**
     * JUnit creates this folder before each test and deletes it afterwards; it holds the picture
     * file that ggzj.pick.dir is pointed at.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Stays null when a test fails before openGoodManage reaches the list, so the teardown chain
     * below uses safe calls.
     */
    private var manage: org.robolectric.android.controller.ActivityController<GoodManageActivity>? = null

    /**
     * Runs after every test, failed ones included, so the property and the logged-in user never
     * carry over into the next test in the same JVM.
     */
    @After
    fun clearPicksAndLogout() {
        System.clearProperty("ggzj.pick.dir")
        manage?.pause()?.stop()?.destroy()
        closeApps()
        UserManager.clearUserInfo()
    }

    /** The app as the owner of shop 701 starts it, with a picture to pick: Mine tab → business centre → 商品管理. */
    private fun openGoodManage(): GoodManageActivity {
        // Must come first: ownerLogin restarts the backend and seeds shop 701's orders, and every
        // Store edit below assumes that fresh state.
        ownerLogin()
        // The picture file is created empty, and only then is the pick directory property set to
        // the folder that holds it.
        folder.newFile("good.jpg")
        System.setProperty("ggzj.pick.dir", folder.root.path)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Sets shop 701 to shopType "1" before the app loads, the same value QualityAndMemberTest
        // gives an ordinary shop.
        Store.byId("shops", "701").addProperty("shopType", "1")
        UserManager.saveAgreePermission(true)
        // The business centre view exists before it is shown, so the click waits until awaitUntil
        // sees it shown.
        val center = launchApp().mineTab().businessCenterView
        awaitUntil { center.isShown }
        ViewBusinessCenterBinding.bind(center.getChildAt(0)).goodManageText.performClick()
        // opened asserts that the next started intent targets GoodManageActivity and runs it
        // through setup; the controller is kept for the teardown.
        manage = opened(GoodManageActivity::class.java)
        return manage!!.get()
    }

    /** The AddGoodActivity the goods list just opened, with its lists loaded. */
    private fun openedAddGood(): AddGoodActivity {
        // Form fields are touched only after the static ruleList is non-null.
        val screen = opened(AddGoodActivity::class.java).get()
        awaitUntil { AddGoodActivity.ruleList != null }
        return screen
    }

    /** The texts of the goods list's first row once it shows the good named name. */
    private fun firstRow(list: GoodManageActivity, name: String): View {
        // The wait needs both exactly one row and the expected name, so it also covers the list
        // refreshing after an edit renames the good; longRow lays the list out again on every
        // poll.
        val rv = list.findViewById<RecyclerView>(R.id.recyclerView)
        awaitUntil { rv.adapter!!.itemCount == 1 && longRow(rv, 0).findViewById<TextView>(R.id.nameText).text.toString() == name }
        return longRow(rv, 0)
    }

    /**
     * Taps the image view of the list's last row. The wait ends when a row is added, or at once
     * when the list had one row and still has one. For example, before = 1 and a count still at 1
     * ends the wait without showing that a picture arrived.
     */
    private fun pickInto(screen: Activity, rv: Int) {
        val list = screen.findViewById<RecyclerView>(rv)
        val before = list.adapter!!.itemCount
        longRow(list, before - 1).findViewById<View>(R.id.image).performClick()
        awaitUntil { list.adapter!!.itemCount > before || before == 1 && list.adapter!!.itemCount == 1 }
    }

    /** Adds a second-level spec through AddSecondSpecPopup under the first first-level row. */
    private fun addSecondSpec(screen: Activity, name: String) {
        // The first save is made with every field empty, to check the name validation. The second
        // save has name, price 59, stock 100, unit and a picture; that 59 later shows as ¥59.00 in
        // the goods list and as the SKU price in other tests.
        clickText(screen.window.decorView, "添加二级规格")
        val popup = popupRoot()
        popup.click(R.id.saveText)
        awaitToast("请输入二级规格名称")
        popup.type(R.id.secondLevelEdit, name)
        popup.type(R.id.priceEdit, "59")
        popup.type(R.id.stockEdit, "100")
        popup.type(R.id.unitText, "件")
        popup.click(R.id.specImageLayout)
        popup.click(R.id.saveText)
    }

    /** Names the good, picks its category and type, and adds the first-level spec 颜色. */
    private fun describeGood(screen: AddGoodActivity, name: String, type: String = "普通") {
        // Fills only the name, the category picker, the type popup and one first-level spec.
        // Submitting then fails until a second-level spec exists, as the first test checks.
        val info = screen.findViewById<GoodInfoView>(R.id.goodInfoView)
        info.nameEdit.setText(name)
        // The app's own 开启位置服务 dialog may already be showing, so wait for the picker by its title.
        awaitUntil { info.categoryText.performClick(); ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).title } == "需求类型" }
        // The positive button accepts the picker's preselected entry, which the next wait expects
        // to read 服饰 / 上衣 / T恤.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        awaitUntil { info.categoryText.text.toString() == "服饰 / 上衣 / T恤" }
        // typeText is tapped again on each poll until the latest popup shows the wanted type. A
        // type other than 普通 has to be in goodTypes beforehand.
        awaitUntil { info.typeText.performClick(); hasText(popupRoot(), type) }
        clickText(popupRoot(), type)

        // The first EditText in the latest popup takes the spec name 颜色.
        clickText(screen.window.decorView, "添加一级规格")
        find(popupRoot(), EditText::class.java)!!.setText("颜色")
        clickText(popupRoot(), "确定")
    }

    @Test
    fun addAGoodWithSpecsThenEditIt() {
        val list = openGoodManage()
        // Adds the 自营 type with id "2" before the form opens, so the type popup lists it; the
        // productType assertion below expects that "2".
        Store.add("goodTypes", JsonObject().apply { addProperty("id", "2"); addProperty("label", "自营") })
        clickText(list.window.decorView, "添加")
        val screen = openedAddGood()
        describeGood(screen, "纯棉T恤", "自营")
        // This first submit already has name, category and type, so the only toast expected is
        // about the spec 颜色 lacking a second-level spec.
        screen.findViewById<RadioButton>(R.id.publishRadio).isChecked = true
        screen.findViewById<View>(R.id.submitButton).performClick()
        awaitToast("一级规格 颜色下需添加至少一个二级规格")

        addSecondSpec(screen, "白色")
        screen.findViewById<RadioButton>(R.id.noRadio).isChecked = true
        screen.findViewById<GoodServiceInfoView>(R.id.serviceInfoView).placeText.performClick()
        pickPlace(screen, "黔灵山")
        // With the spec and place set, the next check the form reports is the missing main image.
        screen.findViewById<View>(R.id.submitButton).performClick()
        awaitToast("请上传产品主图")
        listOf(R.id.mainImageRV, R.id.bannerImageRV, R.id.detailImageRV).forEach { pickInto(screen, it) }
        screen.findViewById<View>(R.id.submitButton).performClick()
        awaitToast("添加商品成功")

        // single() also fails the test unless exactly one good belongs to shop 701.
        val good = Store.where("goods") { it.get("shopId").asString == "701" }.single()
        assertEquals(listOf("纯棉T恤", "2"), listOf(good.get("name").asString, good.get("productType").asString))
        // specList is flat: the first-level spec has grade "1" and its child has grade "2", in
        // that order.
        assertEquals(listOf("颜色" to "1", "白色" to "2"), good.getAsJsonArray("specList").map {
            it.asJsonObject.get("name").asString to it.asJsonObject.get("grade").asString
        })

        val row = firstRow(list, "纯棉T恤")
        assertEquals(listOf("¥59.00", "已上架"), listOf(row.text(R.id.priceText), row.text(R.id.stateText)))
        // The publishStatus check reads the good object fetched above, so it passes only if the
        // Store changed that same object in place.
        row.click(R.id.switchText)
        awaitUntil { firstRow(list, "纯棉T恤").text(R.id.stateText) == "已下架" }
        assertEquals("2", good.get("publishStatus").asString)

        // Empties Robolectric's queue of started intents. Without this, opened inside
        // openedAddGood could take an older intent instead of the edit screen's.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        firstRow(list, "纯棉T恤").click(R.id.editText)
        awaitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val edit = openedAddGood()
        edit.findViewById<GoodInfoView>(R.id.goodInfoView).nameEdit.setText("精梳棉T恤")
        // An edit submit is expected to show 发布成功, not the add toast.
        edit.findViewById<View>(R.id.submitButton).performClick()
        awaitToast("发布成功")
        assertEquals("精梳棉T恤", good.get("name").asString)
        // Still two spec entries after the edit: saving again neither dropped nor duplicated the
        // specs.
        assertEquals(2, good.getAsJsonArray("specList").size())
        firstRow(list, "精梳棉T恤")
    }

    @Test
    fun aSearchedPlaceShipsTheNewGoodFromItsProvinceAndCity() {
        clickText(openGoodManage().window.decorView, "添加")
        val screen = openedAddGood()
        describeGood(screen, "亚麻衬衫")
        addSecondSpec(screen, "白色")
        screen.findViewById<RadioButton>(R.id.noRadio).isChecked = true
        // Here the images are picked before the place, so the place's province and city are
        // checked with all other fields already filled.
        listOf(R.id.mainImageRV, R.id.bannerImageRV, R.id.detailImageRV).forEach { pickInto(screen, it) }
        val place = screen.findViewById<GoodServiceInfoView>(R.id.serviceInfoView).placeText
        place.performClick()
        pickPlace(screen, "甲秀楼")
        assertEquals("贵州省 贵阳市", place.text.toString())
        screen.findViewById<RadioButton>(R.id.publishRadio).isChecked = true
        screen.findViewById<View>(R.id.submitButton).performClick()
        awaitToast("添加商品成功")

        // Switches to the buyer without restarting the backend, so the new good is still in the
        // Store for the home feed.
        UserManager.saveUserInfo(loginAs(BUYER))
        val home = launchApp()
        // The lambda looks everything up again on each call, because the home fragment and
        // GuessLikeFragment's view may not exist yet; it yields null until the view is a
        // RecyclerView.
        val feed = { home.supportFragmentManager.findFragmentByTag(HomeFragmentV2.TAG)!!.childFragmentManager.fragments.filterIsInstance<GuessLikeFragment>().firstOrNull()?.view as? RecyclerView }
        awaitUntil { feed()?.let { f -> rows<MultipleHomeGoodItem>(f).any { it.name == "亚麻衬衫" } } == true }
        val row = longRow(feed()!!, rows<MultipleHomeGoodItem>(feed()!!).indexOfFirst { it.name == "亚麻衬衫" })
        assertEquals("贵州省 贵阳市", row.text(R.id.locationText).trim())
    }
}
