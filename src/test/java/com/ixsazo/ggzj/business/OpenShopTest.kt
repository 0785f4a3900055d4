/*
 * Fills the open-shop application one field at a time, checking that each submit reports exactly
 * the next missing field, then edits the saved shop through OpenShopTipActivity. `steps` pairs the
 * toast each submit must show with the action that clears it, so its order must match the form's
 * order of checks. After the last submit the test reads the new shop row from the Store, then
 * reopens the form, changes the description and checks that the same row changed.
 */
package com.ixsazo.ggzj.business

import android.Manifest
import android.app.AlertDialog
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.loginAs
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.awaitToast
import com.ixsazo.ggzj.nearby.host
import com.ixsazo.ggzj.startBackend
import com.ixsazo.ggzj.ui.mine.OpenShopTipActivity
import com.ixsazo.ggzj.ui.mine.business.OpenShopActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
class OpenShopTest {
    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun clear() {
        System.clearProperty("ggzj.pick.dir")
        UserManager.clearUserInfo()
    }

    /**
     * The address comes from the place search's first result for 甲秀楼, and the assertion below
     * expects that text in the saved address.
     */
    private fun pickAddress(form: OpenShopActivity) {
        form.binding.addressText.performClick()
        pickPlace(form, "甲秀楼")
    }

    @Test
    fun applyWithEveryCheckInOrderThenEditMyShop() {
        startBackend()
        UserManager.saveUserInfo(loginAs("13800000960"))
        folder.newFile("photo.jpg")
        System.setProperty("ggzj.pick.dir", folder.root.path)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        OpenShopActivity.startActivity(host(), null)
        val form = opened(OpenShopActivity::class.java).get()
        val b = form.binding
        // If the form ever checks fields in another order, awaitToast fails at the first step that
        // is out of place.
        val steps = listOf<Pair<String, () -> Unit>>(
            "请输入店铺名称" to { b.shopNameItem.content = "小王鲜果" },
            "请选择商店类型" to {
                // Taps the type field again on each poll until an AlertDialog exists; its positive
                // button accepts the preselected type, expected to be 服装 and saved with typeId
                // "111".
                awaitUntil { b.shopTypeItem.performClick(); ShadowAlertDialog.getLatestAlertDialog() != null }
                ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
                awaitUntil { b.shopTypeItem.content == "服装" }
            },
            "请选择公司地址" to { pickAddress(form) },
            "请输入公司介绍" to { b.descriptionEdit.setText("新鲜水果") },
            "请选择商家logo" to { b.avatarLayout.performClick() },
            "请选择商家门头" to { b.shopAdLayout.performClick() },
            "请选择营业执照" to { b.licenseLayout.performClick() },
            "请输入法人姓名" to { b.legalManItem.content = "王小" },
            "请输入正确的法人身份证号" to { b.idCardItem.content = "52010219900101123X" },
            "请输入正确的法人电话" to { b.legalPhoneEdit.setText("13800000960") },
            "请选择身份证正面照" to { b.idCardFrontImage.performClick() },
            "请选择身份证背面照" to { b.idCardBackImage.performClick() },
            "未勾选广告之家服务条款" to { b.cbRegisterAgreement.isChecked = true },
        )
        // Each round does submit, then the expected toast, then the fill, so every field is added
        // only after the form has named it missing.
        steps.forEach { (message, fill) ->
            b.submitButton.performClick()
            awaitToast(message)
            fill()
        }
        b.submitButton.performClick()
        awaitToast("已提交申请，请等待平台审核！")
        // The !! fails the test if no shop named 小王鲜果 was saved.
        val shop = Store.find("shops", "name", "小王鲜果")!!
        assertEquals(listOf("0", "111", "服装"), listOf("auditStatus", "typeId", "typeName").map { shop.get(it).asString })
        assertTrue(shop.get("address").asString.contains("甲秀楼"))
        // The ID back photo is saved as an http URL, not as the picked local file path.
        assertTrue(shop.get("idBackUrl").asString.startsWith("http"))

        OpenShopTipActivity.startActivity(host(), "0")
        val tip = opened(OpenShopTipActivity::class.java).get()
        awaitUntil { hasText(tip.window.decorView, "小王鲜果") }
        // Tapping the shop item opens OpenShopActivity again, prefilled from the saved shop.
        tip.findViewById<android.view.View>(R.id.itemLayout).performClick()
        val edit = opened(OpenShopActivity::class.java).get()
        assertEquals("小王鲜果", edit.binding.shopNameItem.content)
        edit.binding.descriptionEdit.setText("新鲜水果，当日到店")
        // The agreement box has to be ticked again on the edit form, or the submit would stop on
        // the agreement toast.
        edit.binding.cbRegisterAgreement.isChecked = true
        edit.binding.submitButton.performClick()
        awaitToast("已提交修改，请等待平台审核！")
        assertEquals("新鲜水果，当日到店", shop.get("description").asString)
    }
}
