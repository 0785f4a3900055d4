/*
 * Calls the login and home models and the VR presenters over the real OkGoHelper against a running
 * backend, and checks both replies and the order of view callbacks. Model calls take a Reply built
 * from a TypeToken: its callback is passed to the model, and await blocks until the parsed
 * ResponseData arrives. Presenters report to VrView, which records each callback as a string in
 * shown. The presenter tests wait until hide has been recorded and then compare the whole list,
 * and setUp starts the backend before each test.
 */
package com.ixsazo.ggzj.model

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.RecordingView
import com.ixsazo.ggzj.Reply
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.contract.home.AddVRRoomContract
import com.ixsazo.ggzj.contract.home.DeleteVrContract
import com.ixsazo.ggzj.data.UserInfo
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.good.GoodPromotionInfo
import com.ixsazo.ggzj.data.home.VRInfo
import com.ixsazo.ggzj.loginAs
import com.ixsazo.ggzj.presenter.home.AddVRRoomPresenter
import com.ixsazo.ggzj.presenter.home.DeleteVrPresenter
import com.ixsazo.ggzj.startBackend
import com.ixsazo.ggzj.utils.OkGoHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendServer

/**
 * The models and presenters through the real OkGoHelper against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BackendModelTest {
    /**
     * Records the add and delete callbacks alongside what RecordingView records, and keeps the
     * added room so later steps can use its id.
     */
    private class VrView : RecordingView(), AddVRRoomContract.View, DeleteVrContract.View {
        var added: VRInfo? = null

        override fun showAddSuccess(info: VRInfo?) {
            added = info
            shown.add("added")
        }

        override fun showDeleteSuccess() {
            shown.add("deleted")
        }
    }

    @Before
    fun setUp() {
        startBackend()
    }

    private fun login(phone: String, code: String): ResponseData<UserInfo> {
        // Returns the parsed reply; data!! throws if no body was parsed.
        val reply = Reply(object : TypeToken<ResponseData<UserInfo>>() {})
        LoginModel.login(1, phone, code = code, jsonCallback = reply.callback)
        return reply.await().data!!
    }

    @Test
    fun loginAcceptsOnlyTheIssuedSmsCode() {
        val phone = "13800000001"
        val codeReply = Reply(object : TypeToken<ResponseData<Unit>>() {})
        LoginModel.getAuthCode(0, phone, codeReply.callback)
        assertTrue(codeReply.await().data!!.isSuccess)
        // Reads the code the backend issued for this phone, so no real SMS is needed.
        val code = BackendServer.smsCode(phone)!!

        // Builds a wrong code that can never equal the issued one: 111111 when the issued code is
        // 000000, otherwise 000000.
        val refused = login(phone, if (code == "000000") "111111" else "000000")
        assertFalse(refused.isSuccess)
        assertEquals("验证码错误", refused.errmsg)

        val accepted = login(phone, code)
        assertTrue(accepted.isSuccess)
        assertEquals(phone, accepted.result!!.phone)
        assertTrue(accepted.result!!.token!!.isNotEmpty())
        // The code is spent once used.
        assertFalse(login(phone, code).isSuccess)
    }

    @Test
    fun addVrRoomShowsProgressThenTheServersCopy() {
        val user = loginAs("13800000002")
        val view = VrView()
        AddVRRoomPresenter(view, HomeModel).addVRRoom("展厅", "http://img/1.png", "13800000002", "说明", "")
        awaitUntil { "hide" in view.shown }
        // Progress, added and hide must come in that order, and the room's userId, set by the
        // server, must be the logged-in user's id.
        assertEquals(listOf("progress", "added", "hide"), view.shown)
        assertEquals("展厅", view.added!!.name)
        assertEquals(user.id, view.added!!.userId)

        val mine = Reply(object : TypeToken<ResponseData<PageInfo<VRInfo>>>() {})
        HomeModel.getMyVRList("", 1, 10, mine.callback)
        // The user's own list must hold only the new room, showing it was stored for that user.
        assertEquals(listOf(view.added!!.id), mine.await().data!!.result!!.list.map { it.id })
    }

    @Test
    fun deleteVrAppendsTheIdAndRefusalsReachShowError() {
        loginAs("13800000003")
        val view = VrView()
        AddVRRoomPresenter(view, HomeModel).addVRRoom("展厅", "", "", "", "")
        awaitUntil { view.added != null }
        val id = view.added!!.id!!

        // shown is cleared between calls so each list holds only one request's callbacks.
        view.shown.clear()
        DeleteVrPresenter(view, HomeModel).deleteVr(id)
        awaitUntil { "hide" in view.shown }
        assertEquals(listOf("progress", "deleted", "hide"), view.shown)

        // Deleted once, it is gone: the server's refusal reaches showError.
        view.shown.clear()
        DeleteVrPresenter(view, HomeModel).deleteVr(id)
        awaitUntil { "hide" in view.shown }
        assertEquals(listOf("progress", "error: 记录不存在", "hide"), view.shown)

        // Without a token the login-only path is refused.
        OkGoHelper.token = ""
        view.shown.clear()
        DeleteVrPresenter(view, HomeModel).deleteVr(id)
        awaitUntil { "hide" in view.shown }
        // Only the second entry, the error text, is checked here.
        assertEquals("error: 请先登录", view.shown[1])
    }

    @Test
    fun transportFailureReachesShowError() {
        loginAs("13800000004")
        // The server is stopped for this test and restarted in finally, so later tests find it
        // running even when an assert fails.
        BackendServer.stop()
        try {
            val view = VrView()
            AddVRRoomPresenter(view, HomeModel).addVRRoom("展厅", "", "", "", "")
            awaitUntil { "hide" in view.shown }
            // Three entries: progress, an error whose text comes from the failed transport, and
            // hide; nothing is added.
            assertEquals(3, view.shown.size)
            assertTrue(view.shown[1], view.shown[1].startsWith("error: "))
            assertEquals(null, view.added)
        } finally {
            BackendServer.start()
        }
    }

    @Test
    fun goodPromotionSendsAnEmptyPeriodForANegativeValue() {
        val all = Reply(object : TypeToken<ResponseData<PageInfo<GoodPromotionInfo>>>() {})
        // With -1 as the period, all three promotions count toward the total and a page size of 2
        // gives the first two; period 2 narrows the list to the third.
        HomeModel.getGoodPromotion(-1, 1, 2, all.callback)
        val page = all.await().data!!.result!!
        assertEquals(3, page.total)
        assertEquals(listOf("101", "102"), page.list.map { it.id })

        val second = Reply(object : TypeToken<ResponseData<PageInfo<GoodPromotionInfo>>>() {})
        HomeModel.getGoodPromotion(2, 1, 10, second.callback)
        assertEquals(listOf("103"), second.await().data!!.result!!.list.map { it.id })
    }
}
