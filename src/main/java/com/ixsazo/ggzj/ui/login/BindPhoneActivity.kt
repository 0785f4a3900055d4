/*
 * Binds a phone number to a third-party login. The third-party identifiers and profile fields
 * arrive as intent extras from startActivity. The screen requests an SMS code through
 * AuthCodePresenter, and after local validation it submits the code, mobile and extras through
 * WxLoginPresenter.bindWx. Validation failures are shown through showError. A loginSuccess
 * callback with a non-null user opens MainActivity.
 */
package com.ixsazo.ggzj.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.RegexUtil
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.contract.login.AuthCodeContract
import com.ixsazo.ggzj.contract.login.WxLoginContract
import com.ixsazo.ggzj.data.UserInfo
import com.ixsazo.ggzj.databinding.ActivityBindPhoneBinding
import com.ixsazo.ggzj.model.LoginModel
import com.ixsazo.ggzj.presenter.AuthCodePresenter
import com.ixsazo.ggzj.presenter.login.WxLoginPresenter
import com.ixsazo.ggzj.ui.main.MainActivity

class BindPhoneActivity: BaseActivity(), AuthCodeContract.View, WxLoginContract.View {

    companion object {
        /**
         * The extra keys written here must match the ones read in initUI.
         */
        fun startActivity(context: Context,
                          thirdId: String,
                          openId: String,
                          wxAvatar: String,
                          wxNickname: String) {
            val intent = Intent(context, BindPhoneActivity::class.java)
            intent.putExtra("thirdId", thirdId)
            intent.putExtra("openId", openId)
            intent.putExtra("wxAvatar", wxAvatar)
            intent.putExtra("wxNickname", wxNickname)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityBindPhoneBinding

    /**
     * Defaults of empty strings mean any missing extra is sent to bindWx as "" rather than null.
     */
    private var thirdId = ""
    private var openId = ""
    private var wxAvatar = ""
    private var wxNickname = ""

    private lateinit var codePresenter: AuthCodePresenter
    private lateinit var wxLoginPresenter: WxLoginPresenter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBindPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // Each extra falls back to "" when it is absent.
        thirdId = intent.getStringExtra("thirdId") ?: ""
        openId = intent.getStringExtra("openId") ?: ""
        wxAvatar = intent.getStringExtra("wxAvatar") ?: ""
        wxNickname = intent.getStringExtra("wxNickname") ?: ""
        binding.layoutTitle.tvTitle.text = "绑定手机"
    }

    override fun initData() {
        wxLoginPresenter = WxLoginPresenter(this, LoginModel)
        addPresenter(wxLoginPresenter)
        // The code presenter is given the get-code TextView as well as the view and model.
        codePresenter = AuthCodePresenter(this, LoginModel, binding.tvGetSmsCode)
        addPresenter(codePresenter)
        binding.layoutTitle.tvBack.setOnClickListener {
            finish()
        }
        binding.tvGetSmsCode.setOnClickListener {
            // Checks run in order, empty first and then format. Only a number that passes
            // RegexUtil.isMobileExact reaches getAuthCode.
            when {
                binding.editMobile.text.isEmpty() -> {
                    showError("请输入手机号")
                }
                !RegexUtil.isMobileExact(binding.editMobile.text) -> {
                    showError("请输入正确的手机号码")
                }
                else -> {
                    codePresenter.getAuthCode(0, binding.editMobile.text.toString())
                }
            }
        }
        binding.btnBind.setOnClickListener {
            // The number entered here is not compared with the one the code was requested for.
            if (checkData()) {
                val smsCode = binding.editSmsCode.text.toString()
                val mobile = binding.editMobile.text.toString()
                // Arguments go in the order smsCode, mobile, openId, thirdId, wxAvatar,
                // wxNickname.
                wxLoginPresenter.bindWx(smsCode, mobile, openId, thirdId, wxAvatar, wxNickname)
            }
        }
    }

    private fun checkData(): Boolean {
        // The first failing check shows its message and returns false. For example, a valid mobile
        // with an empty code shows "请输入验证码".
        when {
            binding.editMobile.text.isEmpty() -> {
                showError("请输入手机号")
                return false
            }
            !RegexUtil.isMobileExact(binding.editMobile.text) -> {
                showError("请输入正确的手机号码")
                return false
            }
            binding.editSmsCode.text.isEmpty() -> {
                showError("请输入验证码")
                return false
            }
            else -> return true
        }
    }

    override fun loginSuccess(userInfo: UserInfo?) {
        ToastUtils.showShort("登录成功")
        // With a null user only the toast appears, and this screen stays open.
        if (userInfo != null) {
            // If a MainActivity is already in the task, CLEAR_TOP removes the activities above it,
            // this one included. Otherwise a new MainActivity is pushed over this one.
            startActivity(Intent(this, MainActivity::class.java).apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) })
        }
    }
}
