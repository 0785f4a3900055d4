/*
 * Shows the logged-in user's shop and its audit state. Shop info is requested on every resume.
 * When a shop with a non-empty id comes back, its logo, name, description, audit status and remark
 * are shown, and tapping it opens OpenShopActivity to edit it. Otherwise OpenShopActivity is
 * opened for a new shop and this screen closes. startActivity sends users who are not logged in to
 * login instead. detailPresenter is created in initData and used in onResume.
 */
package com.ixsazo.ggzj.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.ggzj.contract.business.GetShopInfoContract
import com.ixsazo.ggzj.data.business.OpenShopDetail
import com.ixsazo.ggzj.databinding.ActivityOpenShopTipBinding
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.model.BusinessModel
import com.ixsazo.ggzj.presenter.business.GetShopInfoPresenter
import com.ixsazo.ggzj.ui.mine.business.OpenShopActivity
import com.ixsazo.ggzj.utils.bind
import com.ixsazo.ggzj.utils.LoginHelper

/**
 * 开店提示页
 * 如果没有点店铺信息的话就跳转到开店页面,如果有店铺信息
 * 则显示信息并添加点击跳转更改信息的逻辑
 */
class OpenShopTipActivity : BaseActivity(), GetShopInfoContract.View {

    private lateinit var binding: ActivityOpenShopTipBinding
    private lateinit var detailPresenter: GetShopInfoPresenter

    companion object {
        fun startActivity(context: Context, status: String?) {
            if (UserManager.isLogin()) {
                val intent = Intent(context, OpenShopTipActivity::class.java)
                intent.putExtra("status", status)
                context.startActivity(intent)
            } else {
                LoginHelper.toLogin(context)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOpenShopTipBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        setStatusBarColor()
        binding.titleLayout.bind("我的店铺", onBackClick = {
            finish()
        })
    }

    override fun onResume() {
        super.onResume()
        // Fetching on each resume means returning from the edit page shows the updated shop info.
        detailPresenter.getMyShopInfo()
    }

    override fun initData() {
        detailPresenter =
            GetShopInfoPresenter(this, BusinessModel).apply { addPresenter(this) }
    }

    override fun showShopDetail(detail: OpenShopDetail?) {
        // A null detail, a null id and an empty id are all treated as having no shop.
        if (detail?.id != null && detail.id!!.isNotEmpty()) {
            binding.itemLayout.visibility = View.VISIBLE
            GlideHelper.loadImage(this, binding.logoImage, detail.logoUrl)
            binding.nameText.text = detail.name
            binding.descText.text = detail.description
            // Audit codes "0" to "3" map to pending, modified pending, rejected and approved; any
            // other value, null included, shows unknown.
            when (detail.auditStatus) {
                "0" -> {
                    binding.stateText.text = "审核状态: 待审核"
                }
                "1" -> {
                    binding.stateText.text = "审核状态: 修改待审核"
                }
                "2" -> {
                    binding.stateText.text = "审核状态: 拒绝审核"
                }
                "3" -> {
                    binding.stateText.text = "审核状态: 审核通过"
                }
                else -> {
                    binding.stateText.text = "审核状态: 未知"
                }
            }

            // A null remark is shown as "无".
            binding.stateDescText.text = "审核备注：${detail.auditRemark ?: "无"}"

            binding.itemLayout.setOnClickListener {
                // The current detail is passed so the edit page starts from the existing shop
                // data.
                OpenShopActivity.startActivity(this, detail)
            }
        } else {
            OpenShopActivity.startActivity(this, null)
            // Closing here means going back from the open-shop page does not return to this empty
            // screen.
            finish()
        }
    }
}
