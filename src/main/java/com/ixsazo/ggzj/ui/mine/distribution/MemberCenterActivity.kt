/*
 * Builds the member page in code inside initData. The avatar and nickname come from UserManager,
 * the growth score from GetMemberPartnerInfoPresenter, and the share poster from
 * CommonModel.getMemberShareImage. The two requests run independently, so either may answer first,
 * and each writes into its own view.
 */
package com.ixsazo.ggzj.ui.mine.distribution

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.distribution.GetMemberPartnerInfoContract
import com.ixsazo.ggzj.data.common.MemberShareInfo
import com.ixsazo.ggzj.data.distribution.MemberPartnerInfo
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.model.CommonModel
import com.ixsazo.ggzj.model.DistributionModel
import com.ixsazo.ggzj.presenter.distribution.GetMemberPartnerInfoPresenter
import com.ixsazo.ggzj.ui.common.SimpleTitleActivity

/**
 * 会员中心: the member's avatar, nickname and growth score, and the member share poster.
 */
class MemberCenterActivity : SimpleTitleActivity("会员中心"), GetMemberPartnerInfoContract.View {
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, MemberCenterActivity::class.java))
        }
    }

    /**
     * Both lateinit views are created in initData before the requests that fill them start.
     */
    private lateinit var scoreText: TextView
    private lateinit var shareImage: ImageView

    override fun initData() {
        val avatarImage = ImageView(this)
        val nameText = TextView(this).apply { text = UserManager.getNickName() }
        scoreText = TextView(this)
        shareImage = ImageView(this)
        listOf(avatarImage, nameText, scoreText, shareImage).forEach { content.addView(it) }
        // The avatar URL is read from UserManager and loaded once, here.
        GlideHelper.loadImage(this, avatarImage, UserManager.getUserAvatar())
        GetMemberPartnerInfoPresenter(this, DistributionModel).apply { addPresenter(this) }.getMemberPartnerInfo()
        CommonModel.getMemberShareImage(object : JsonCallback<ResponseData<MemberShareInfo>>() {
            override fun onSuccess(data: ResponseData<MemberShareInfo>) {
                // Skips the image load and any error message once the page is destroyed.
                if (isDestroyed) return
                // A failed reply shows errmsg and leaves the poster empty.
                if (data.isSuccess) GlideHelper.loadImage(this@MemberCenterActivity, shareImage, data.result?.imageUrl) else showError(data.errmsg)
            }

            override fun onError(errcode: Int, errmsg: String?) {
                showError(errmsg)
            }
        })
    }

    override fun showMemberPartnerInfo(info: MemberPartnerInfo) {
        // A null score shows as 0.
        scoreText.text = "成长积分：${info.score ?: 0}"
    }
}
