/*
 * Signs a user in with phone and SMS code, or through WeChat. Each button validates input first:
 * the code and login buttons run checkPhone, and login also needs a code. The three presenters are
 * registered with the base activity and report back through the View callbacks. loginSuccess
 * toasts and closes, the WeChat success path reuses it, and thirdPartUnbind opens phone binding
 * with the account kept from the last WeChat sign-in.
 */
package com.ixsazo.ggzj.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.RegexUtil
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.contract.ThirdPartLoginContract
import com.ixsazo.ggzj.contract.login.AuthCodeContract
import com.ixsazo.ggzj.contract.login.LoginContract
import com.ixsazo.ggzj.data.UserInfo
import com.ixsazo.ggzj.databinding.ActivityLoginBinding
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.model.LoginModel
import com.ixsazo.ggzj.presenter.AuthCodePresenter
import com.ixsazo.ggzj.presenter.ThirdPartLoginPresenter
import com.ixsazo.ggzj.presenter.login.LoginPresenter
import standin.wechat.WxSignIn

/** 手机号 + 短信验证码登录，或微信登录（未绑定手机号的微信账号去绑定手机） */
class LoginActivity : BaseActivity(), AuthCodeContract.View, LoginContract.View, ThirdPartLoginContract.View {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    private lateinit var binding: ActivityLoginBinding
    private lateinit var codePresenter: AuthCodePresenter
    private lateinit var loginPresenter: LoginPresenter
    private lateinit var thirdPartLoginPresenter: ThirdPartLoginPresenter
    /**
     * Set by the WeChat sign-in callback so thirdPartUnbind can pass its ids, avatar and nickname
     * on; if it is still null, nothing opens.
     */
    private var wxAccount: WxSignIn.Account? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        binding.titleLayout.tvTitle.text = "登录"
        binding.titleLayout.tvBack.setOnClickListener { finish() }
        // Prefills the phone number UserManager keeps from a previous login.
        binding.editMobile.setText(UserManager.getLoginPhone())
    }

    override fun initData() {
        codePresenter = AuthCodePresenter(this, LoginModel, binding.tvGetSmsCode)
        addPresenter(codePresenter)
        loginPresenter = LoginPresenter(this, LoginModel)
        addPresenter(loginPresenter)
        thirdPartLoginPresenter = ThirdPartLoginPresenter(this, LoginModel)
        addPresenter(thirdPartLoginPresenter)
        binding.tvWxLogin.setOnClickListener {
            WxSignIn.signIn {
                wxAccount = it
                // The account is stored before the request so it is ready if the server reports
                // the WeChat account as unbound.
                thirdPartLoginPresenter.thirdPartLogin(it.unionId, it.openId, it.avatar, it.nickname)
            }
        }
        binding.tvGetSmsCode.setOnClickListener {
            if (checkPhone()) {
                codePresenter.getAuthCode(0, binding.editMobile.text.toString())
            }
        }
        binding.btnLogin.setOnClickListener {
            if (checkPhone()) {
                if (binding.editSmsCode.text.isEmpty()) {
                    showError("请输入验证码")
                } else {
                    loginPresenter.login(binding.editMobile.text.toString(), binding.editSmsCode.text.toString())
                }
            }
        }
    }

    private fun checkPhone(): Boolean {
        // Shows the first failing check and returns false: emptiness is checked first, then
        // RegexUtil.isMobileExact; only a number passing both returns true.
        when {
            binding.editMobile.text.isEmpty() -> showError("请输入手机号")
            !RegexUtil.isMobileExact(binding.editMobile.text) -> showError("请输入正确的手机号码")
            else -> return true
        }
        return false
    }

    override fun loginSuccess(userInfo: UserInfo) {
        ToastUtils.showShort("登录成功")
        finish()
    }

    /**
     * WeChat login success is handled exactly like phone login: toast and close.
     */
    override fun thirdPartLoginSuccess(userInfo: UserInfo) = loginSuccess(userInfo)

    override fun thirdPartUnbind() {
        wxAccount?.let { BindPhoneActivity.startActivity(this, it.unionId, it.openId, it.avatar, it.nickname) }
    }
}
