/*
 * Shows the invite screen. initData starts three independent HomeModel requests, and their
 * callbacks fill in the earnings and counts, the per-invite reward text and the team list. The
 * person-info reply also stores inviteUrl. The share button reads inviteUrl and the reward text,
 * so sharing does nothing until that reply arrives with a non-empty link. Each callback returns
 * early once the activity is finishing, and failures go to showError.
 */
package com.ixsazo.ggzj.ui.home.invite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.home.InvitePersonInfo
import com.ixsazo.ggzj.data.home.InvitePriceInfo
import com.ixsazo.ggzj.databinding.ActivityHomeInviteFriendBinding
import com.ixsazo.ggzj.model.HomeModel
import com.ixsazo.ggzj.utils.ShareHelper
import com.ixsazo.ggzj.utils.parsePrice

/**
 * 邀请好友：我的收益、会员与合伙人人数、邀请奖励、分享邀请链接、我的团队
 */
class HomeInviteFriendActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, HomeInviteFriendActivity::class.java))
        }
    }

    private lateinit var binding: ActivityHomeInviteFriendBinding
    private val adapter = TeamAdapter()
    /**
     * Empty until getInvitePersonInfo succeeds with a link, and the share button ignores clicks
     * while it is empty.
     */
    private var inviteUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so initUI and every callback would throw if they touched it before
        // this assignment.
        binding = ActivityHomeInviteFriendBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        binding.backImage.setOnClickListener { finish() }
        binding.shareImage.setOnClickListener {
            // The description is whatever descText holds at click time, so it is the reward
            // sentence only if getInvitePrice has already answered.
            if (inviteUrl.isNotEmpty()) ShareHelper.showShareDialog(this, inviteUrl, "邀请好友", binding.descText.text.toString())
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        HomeModel.getInvitePersonInfo(object : JsonCallback<ResponseData<InvitePersonInfo>>(
            object : TypeToken<ResponseData<InvitePersonInfo>>() {}) {
            override fun onSuccess(data: ResponseData<InvitePersonInfo>) {
                // Replies can arrive after the screen is closing, and skipping them leaves that
                // activity's views alone.
                if (isFinishing) return
                val info = data.result
                // A success flag with a null result is handled as an error too. The expression
                // form returns from onSuccess right after showing the message.
                if (!data.isSuccess || info == null) return showError(data.errmsg)
                // Missing values fall back rather than fail: a null earn is formatted as 0.0
                // through parsePrice, and null counts show as 0人.
                binding.earnText.text = "累计收益：¥${(info.earn ?: 0.0).parsePrice()}"
                binding.memberText.text = "会员：${info.memberNum ?: 0}人"
                binding.partnerText.text = "合伙人：${info.partnerNum ?: 0}人"
                binding.helpText.text = "我的邀请码：${info.inviteCode ?: ""}"
                inviteUrl = info.inviteUrl ?: ""
            }

            override fun onError(errcode: Int, errmsg: String?) {
                showError(errmsg)
            }
        })
        HomeModel.getInvitePrice(object : JsonCallback<ResponseData<InvitePriceInfo>>(
            object : TypeToken<ResponseData<InvitePriceInfo>>() {}) {
            override fun onSuccess(data: ResponseData<InvitePriceInfo>) {
                if (isFinishing) return
                // If the result or price is missing, nothing follows the ¥ sign in the sentence.
                if (data.isSuccess) binding.descText.text = "每邀请一位好友可得¥${data.result?.price?.parsePrice() ?: ""}"
                else showError(data.errmsg)
            }

            override fun onError(errcode: Int, errmsg: String?) {
                showError(errmsg)
            }
        })
        // Asks for page 1 with 100 per page, and this screen requests no further pages, so a team
        // larger than one page shows only its first 100.
        HomeModel.getInvitePersonList(1, 100, object : JsonCallback<ResponseData<PageInfo<InvitePersonInfo>>>(
            object : TypeToken<ResponseData<PageInfo<InvitePersonInfo>>>() {}) {
            override fun onSuccess(data: ResponseData<PageInfo<InvitePersonInfo>>) {
                if (isFinishing) return
                // The adapter's whole list is replaced by this page's list.
                if (data.isSuccess) adapter.setNewData(data.result?.list) else showError(data.errmsg)
            }

            override fun onError(errcode: Int, errmsg: String?) {
                showError(errmsg)
            }
        })
    }

    /**
     * Uses the platform two-line list item: text1 holds the name and text2 the member level.
     */
    private class TeamAdapter : BaseQuickAdapter<InvitePersonInfo, BaseViewHolder>(android.R.layout.simple_list_item_2, null) {
        override fun convert(helper: BaseViewHolder, item: InvitePersonInfo) {
            // Falls back to userName when nickname is null.
            helper.setText(android.R.id.text1, item.nickname ?: item.userName)
            // Maps "2" to partner and "1" to member. Any other value, including null, shows as an
            // ordinary user.
            helper.setText(android.R.id.text2, when (item.type) {
                "2" -> "合伙人"
                "1" -> "会员"
                else -> "普通用户"
            })
        }
    }
}
