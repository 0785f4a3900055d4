package com.ixsazo.ggzj.settings

import android.widget.TextView
import com.ixsazo.ggzj.RecordingView
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.contract.login.AuthCodeContract
import com.ixsazo.ggzj.contract.login.WxLoginContract
import com.ixsazo.ggzj.data.UserInfo
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.model.LoginModel
import com.ixsazo.ggzj.presenter.AuthCodePresenter
import com.ixsazo.ggzj.presenter.login.WxLoginPresenter
import com.ixsazo.ggzj.startBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.backend.BackendServer
import standin.backend.Store

/** BindPhoneActivity's presenters (the screen waits for MainActivity to come into the build). */
@RunWith(RobolectricTestRunner::class)
class WxBindTest {
    private class View : RecordingView(), AuthCodeContract.View, WxLoginContract.View {
        var user: UserInfo? = null

        override fun loginSuccess(userInfo: UserInfo?) {
            user = userInfo
        }
    }

    @Test
    fun bindingWithTheIssuedCodeLogsInTheWeChatUser() {
        startBackend()
        val phone = "13800001601"
        val view = View()
        AuthCodePresenter(view, LoginModel, TextView(RuntimeEnvironment.getApplication())).getAuthCode(0, phone)
        awaitUntil { BackendServer.smsCode(phone) != null }
        val bind = WxLoginPresenter(view, LoginModel)
        bind.bindWx("000000", phone, "open-1", "union-1", "", "微信用户")
        awaitUntil { "error: 验证码错误" in view.shown }
        bind.bindWx(BackendServer.smsCode(phone), phone, "open-1", "union-1", "", "微信用户")
        awaitUntil { view.user != null }
        assertTrue(UserManager.isLogin())
        assertEquals(phone, UserManager.getUserInfo()?.phone)
        assertEquals("open-1", Store.find("users", "phone", phone).get("wxOpenId").asString)
    }
}
