/*
 * Looks up a user by phone number and, after confirmation, passes that user's id to the grant
 * presenter. Submit calls searchUser. The search presenter answers through showSearchUserInfo,
 * which rejects a null result or one without a phone or user name. Otherwise it opens a popup
 * showing the nickname and avatar, whose confirm block starts the grant. showGrantSuccess toasts
 * and closes the activity.
 */
package com.ixsazo.ggzj.ui.mine.business

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import com.lxj.xpopup.XPopup
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.contract.business.GrantEmployeeContract
import com.ixsazo.ggzj.contract.business.SearchUserContract
import com.ixsazo.ggzj.data.business.SearchUserInfo
import com.ixsazo.ggzj.databinding.ActivityGrantBinding
import com.ixsazo.ggzj.model.BusinessModel
import com.ixsazo.ggzj.presenter.business.GrantEmployeePresenter
import com.ixsazo.ggzj.presenter.business.SearchUserPresenter
import com.ixsazo.ggzj.ui.mine.business.view.BusinessGrantTipPopup

class GrantActivity : BaseActivity(), SearchUserContract.View, GrantEmployeeContract.View {
    private lateinit var binding: ActivityGrantBinding
    private lateinit var searchUserPresenter: SearchUserPresenter
    /**
     * Used only from the popup's confirm block, so a grant never runs without a successful search
     * first.
     */
    private lateinit var grantPresenter: GrantEmployeePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGrantBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        setStatusBarColor(Color.parseColor("#2D71F2"))
        binding.titleLayout.tvTitle.text = "授权中心"
        binding.titleLayout.tvBack.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        searchUserPresenter = SearchUserPresenter(this, BusinessModel)
        grantPresenter = GrantEmployeePresenter(this, BusinessModel)
        addPresenter(grantPresenter)
        addPresenter(searchUserPresenter)
        binding.submitButton.setOnClickListener {
            // Only emptiness is checked here, and the raw, untrimmed text is what goes to the
            // search.
            if (binding.phoneEdit.text.isEmpty()) {
                showError("请输入手机号")
                return@setOnClickListener
            }
            searchUserPresenter.searchUser(binding.phoneEdit.text.toString())
        }
    }

    override fun showSearchUserInfo(info: SearchUserInfo?) {
        if (info == null || TextUtils.isEmpty(info.phone) || TextUtils.isEmpty(info.userName)) {
            showError("未搜索到被授权人信息")
            return
        }
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(BusinessGrantTipPopup(this,"确定要授权给${info.nickname}?",info.avatar ?:"").apply {
                confirmBlock = {
                    grantPresenter.grantEmployee(info.id ?:"")
                }
            })
            .show()
    }

    override fun showGrantSuccess() {
        ToastUtils.showShort("授权成功！")
        finish()
    }

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, GrantActivity::class.java)
            context.startActivity(intent)
        }
    }

}
