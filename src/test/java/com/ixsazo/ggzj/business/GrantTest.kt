/*
 * Checks granting and revoking staff access for shop 701 through GrantListActivity and
 * GrantActivity, reading the shop's employees array in the Store after each step. The list starts
 * with one row, the owner's. Granting by phone goes through two error toasts and then a confirm
 * popup. Revoking from the second row takes effect only through the dialog's 确定.
 */
package com.ixsazo.ggzj.business

import androidx.recyclerview.widget.RecyclerView
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.data.business.SearchUserInfo
import com.ixsazo.ggzj.awaitToast
import com.ixsazo.ggzj.nearby.clickText
import com.ixsazo.ggzj.nearby.host
import com.ixsazo.ggzj.nearby.row
import com.ixsazo.ggzj.nearby.rows
import com.ixsazo.ggzj.ui.mine.business.GrantActivity
import com.ixsazo.ggzj.ui.mine.business.GrantListActivity
import org.junit.Assert.assertEquals
import com.ixsazo.ggzj.manager.UserManager
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.Store

@RunWith(RobolectricTestRunner::class)
class GrantTest {
    @After
    fun logout() = UserManager.clearUserInfo()

    /**
     * Each employee id is a plain string; after the grant it is "u" followed by the granted phone,
     * as the assertion below shows.
     */
    private fun staff() = Store.byId("shops", "701").getAsJsonArray("employees").map { it.asString }

    @Test
    fun grantByPhoneAndRevokeOnlyOnConfirm() {
        ownerLogin()
        GrantListActivity.startActivity(host())
        val list = opened(GrantListActivity::class.java)
        val rv = list.get().findViewById<RecyclerView>(R.id.recyclerView)
        awaitUntil { rows<SearchUserInfo>(rv).size == 1 }
        assertEquals("店长老李(店长)", row(rv, 0).text(R.id.nameText))

        clickText(list.get().window.decorView, "去授权")
        val grant = opened(GrantActivity::class.java).get().window.decorView
        grant.click(R.id.submitButton)
        awaitToast("请输入手机号")
        // A phone with no matching user gets the not-found toast. Only a phone found in the Store
        // reaches the confirmation popup.
        grant.type(R.id.phoneEdit, "13800009999")
        grant.click(R.id.submitButton)
        awaitToast("未搜索到被授权人信息")
        grant.type(R.id.phoneEdit, "13800000952")
        grant.click(R.id.submitButton)
        awaitUntil { hasText(popupRoot(), "确定要授权给店员小张?") }
        popupRoot().click(R.id.confirmText)
        awaitToast("授权成功！")
        assertEquals(listOf("u13800000952"), staff())

        // Pausing and resuming makes the list load again, which is how the new second row appears.
        list.pause().resume()
        awaitUntil { rows<SearchUserInfo>(rv).size == 2 }
        row(rv, 1).click(R.id.cancelText)
        // Cancelling the dialog must leave the employees array untouched; the next tap opens the
        // dialog again.
        clickText(popupRoot(), "取消")
        assertEquals(listOf("u13800000952"), staff())
        row(rv, 1).click(R.id.cancelText)
        clickText(popupRoot(), "确定")
        awaitToast("取消授权成功")
        assertEquals(listOf<String>(), staff())
        assertEquals(1, rows<SearchUserInfo>(rv).size)
    }
}
