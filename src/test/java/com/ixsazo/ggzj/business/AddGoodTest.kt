package com.ixsazo.ggzj.business

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.model.LatLng
import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.Reply
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.data.business.EditGoodDetail
import com.ixsazo.ggzj.model.BusinessModel
import com.ixsazo.ggzj.nearby.awaitToast
import com.ixsazo.ggzj.nearby.clickText
import com.ixsazo.ggzj.nearby.find
import com.ixsazo.ggzj.nearby.host
import com.ixsazo.ggzj.ui.mine.business.AddGoodActivity
import com.ixsazo.ggzj.ui.mine.business.SelectLatLngActivity
import com.ixsazo.ggzj.ui.mine.business.view.GoodInfoView
import com.ixsazo.ggzj.ui.mine.business.view.GoodServiceInfoView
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
    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun clearPicksAndLogout() {
        System.clearProperty("ggzj.pick.dir")
        com.ixsazo.ggzj.manager.UserManager.clearUserInfo()
    }

    private fun openAddGood(detail: EditGoodDetail?): AddGoodActivity {
        AddGoodActivity.startActivity(host(), detail)
        val screen = opened(AddGoodActivity::class.java).get()
        awaitUntil { AddGoodActivity.ruleList != null }
        return screen
    }

    private fun pickInto(screen: Activity, rv: Int) {
        val list = screen.findViewById<RecyclerView>(rv)
        val before = list.adapter!!.itemCount
        longRow(list, before - 1).findViewById<View>(R.id.image).performClick()
        awaitUntil { list.adapter!!.itemCount > before || before == 1 && list.adapter!!.itemCount == 1 }
    }

    /** Adds a second-level spec through AddSecondSpecPopup under the first first-level row. */
    private fun addSecondSpec(screen: Activity, name: String) {
        clickText(screen.window.decorView, "Add")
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

    @Test
    fun addAGoodWithSpecsThenEditIt() {
        ownerLogin()
        folder.newFile("good.jpg")
        System.setProperty("ggzj.pick.dir", folder.root.path)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val screen = openAddGood(null)
        val root = screen.window.decorView

        val info = screen.findViewById<GoodInfoView>(R.id.goodInfoView)
        info.nameEdit.setText("纯棉T恤")
        awaitUntil { info.categoryText.performClick(); ShadowAlertDialog.getLatestAlertDialog() != null }
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        awaitUntil { info.categoryText.text.toString() == "服饰 / 上衣 / T恤" }
        awaitUntil { info.typeText.performClick(); hasText(popupRoot(), "普通") }
        clickText(popupRoot(), "普通")

        clickText(root, "添加一级规格")
        find(popupRoot(), EditText::class.java)!!.setText("颜色")
        clickText(popupRoot(), "确定")
        screen.findViewById<RadioButton>(R.id.publishRadio).isChecked = true
        screen.findViewById<View>(R.id.submitButton).performClick()
        awaitToast("一级规格 颜色下需添加至少一个二级规格")

        addSecondSpec(screen, "白色")
        screen.findViewById<RadioButton>(R.id.noRadio).isChecked = true
        screen.findViewById<GoodServiceInfoView>(R.id.serviceInfoView).placeText.performClick()
        val select = shadowOf(screen).nextStartedActivityForResult
        val picker = org.robolectric.Robolectric.buildActivity(SelectLatLngActivity::class.java, select.intent).setup().get()
        picker.onSearchPlaceClick(LatLng(26.58, 106.71), "中华北路", "贵阳市云岩区")
        shadowOf(screen).receiveResult(select.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        screen.findViewById<View>(R.id.submitButton).performClick()
        awaitToast("请上传产品主图")
        listOf(R.id.mainImageRV, R.id.bannerImageRV, R.id.detailImageRV).forEach { pickInto(screen, it) }
        screen.findViewById<View>(R.id.submitButton).performClick()
        awaitToast("添加商品成功")

        val good = Store.table("shopGoods").single()
        assertEquals("纯棉T恤", good.get("name").asString)
        assertEquals(listOf("颜色" to "1", "白色" to "2"), good.getAsJsonArray("specList").map {
            it.asJsonObject.get("name").asString to it.asJsonObject.get("grade").asString
        })

        val reply = Reply(object : TypeToken<ResponseData<EditGoodDetail>>() {})
        BusinessModel.getGoodDetail(good.get("id").asString, reply.callback)
        val edit = openAddGood(reply.await().data!!.result)
        edit.findViewById<GoodInfoView>(R.id.goodInfoView).nameEdit.setText("精梳棉T恤")
        edit.findViewById<View>(R.id.submitButton).performClick()
        awaitToast("发布成功")
        assertEquals("精梳棉T恤", good.get("name").asString)
        assertEquals(2, good.getAsJsonArray("specList").size())
    }
}
