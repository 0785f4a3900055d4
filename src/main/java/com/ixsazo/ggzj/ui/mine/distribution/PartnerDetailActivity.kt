/*
 * Shows the partner's nickname and growth score on the shared activity_simple_list layout. initUI
 * binds the title view inside that layout by id. The presenter's reply fills contentText with the
 * nickname from UserManager on one line and the score below it.
 */
package com.ixsazo.ggzj.ui.mine.distribution

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.contract.distribution.GetMemberPartnerInfoContract
import com.ixsazo.ggzj.data.distribution.MemberPartnerInfo
import com.ixsazo.ggzj.databinding.LayoutTitleWhiteBinding
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.model.DistributionModel
import com.ixsazo.ggzj.presenter.distribution.GetMemberPartnerInfoPresenter
import com.ixsazo.ggzj.utils.bind

/**
 * 合伙人：我的昵称和成长积分
 */
class PartnerDetailActivity : BaseActivity(), GetMemberPartnerInfoContract.View {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, PartnerDetailActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_list)
    }

    override fun initUI() {
        LayoutTitleWhiteBinding.bind(findViewById(R.id.titleLayout)).bind("合伙人")
    }

    override fun initData() {
        GetMemberPartnerInfoPresenter(this, DistributionModel).apply { addPresenter(this) }.getMemberPartnerInfo()
    }

    override fun showMemberPartnerInfo(info: MemberPartnerInfo) {
        // A null score shows as 0. The nickname is read when the reply arrives, not when the page
        // opens.
        findViewById<TextView>(R.id.contentText).text = "${UserManager.getNickName()}\n成长积分：${info.score ?: 0}"
    }
}
