/*
 * Lets the user apply to become a partner. initUI fills the profile from UserManager and guards
 * the confirm button. initData asks for the partner rights image, which showImageInfo loads
 * through GlideHelper.loadOriginImage. Confirming opens DistributionPayActivity with the trimmed
 * invite code and the partner type, which sets that page's title, price and payment type; this
 * page stays open underneath.
 */
package com.ixsazo.ggzj.ui.mine.distribution

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.ggzj.contract.distribution.GetPartnerMemberRightImageContract
import com.ixsazo.ggzj.data.distribution.PartnerMemberImageInfo
import com.ixsazo.ggzj.databinding.ActivityPartnerBinding
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.model.DistributionModel
import com.ixsazo.ggzj.presenter.distribution.GetPartnerMemberRightImagePresenter
import com.ixsazo.ggzj.utils.bind

/**
 * 成为合伙人：我的头像、昵称和手机号，合伙人权益图；填邀请码并同意协议后去开通（type "2"）
 */
class PartnerActivity : BaseActivity(), GetPartnerMemberRightImageContract.View {
    private lateinit var binding: ActivityPartnerBinding

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, PartnerActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPartnerBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        binding.titleLayout.bind("成为合伙人")
        GlideHelper.loadImage(this, binding.avatarImage, UserManager.getUserAvatar())
        binding.titleText.text = UserManager.getNickName()
        binding.phoneText.text = UserManager.getUserPhone()
        binding.confirmButton.setOnClickListener {
            // Nothing opens until the agreement box is checked. The invite code is not validated
            // here and may be empty.
            if (!binding.cbAgreement.isChecked) {
                showError("请先阅读并同意合伙人协议")
                return@setOnClickListener
            }
            DistributionPayActivity.startActivity(this, binding.codeEdit.text.toString().trim(), UserManager.MEMBER_TYPE_PARTNER)
        }
    }

    override fun initData() {
        // The partner type constant is converted to Int for this request, so it must hold a
        // number.
        GetPartnerMemberRightImagePresenter(this, DistributionModel).apply { addPresenter(this) }
            .getPartnerMemberRightImage(UserManager.MEMBER_TYPE_PARTNER.toInt())
    }

    override fun showImageInfo(info: PartnerMemberImageInfo) {
        GlideHelper.loadOriginImage(this, binding.allImage, info.url)
    }
}
