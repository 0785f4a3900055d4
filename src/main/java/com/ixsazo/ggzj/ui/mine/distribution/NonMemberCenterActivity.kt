/*
 * Shows the member-center screen to a logged-in user who is not yet a member. It greets the user
 * by nickname and time of day, then three presenters fetch the partner score, the membership price
 * and a rights image, and each result arrives through its own View callback. Both purchase
 * controls open the payment screen. When a DistributionPaySuccessEvent arrives on the main thread,
 * this screen is replaced by MemberCenterActivity. The EventBus registration made in initUI is
 * undone in onDestroy.
 */
package com.ixsazo.ggzj.ui.mine.distribution

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.contract.distribution.GetMemberPartnerInfoContract
import com.ixsazo.ggzj.contract.distribution.GetPartnerMemberRightImageContract
import com.ixsazo.ggzj.contract.distribution.GetPriceInfoContract
import com.ixsazo.ggzj.data.distribution.DistributionPriceInfo
import com.ixsazo.ggzj.data.distribution.MemberPartnerInfo
import com.ixsazo.ggzj.data.distribution.PartnerMemberImageInfo
import com.ixsazo.ggzj.data.event.DistributionPaySuccessEvent
import com.ixsazo.ggzj.databinding.ActivityMemberBinding
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.model.DistributionModel
import com.ixsazo.ggzj.presenter.distribution.GetMemberPartnerInfoPresenter
import com.ixsazo.ggzj.presenter.distribution.GetPartnerMemberRightImagePresenter
import com.ixsazo.ggzj.presenter.distribution.GetPriceInfoPresenter
import com.ixsazo.ggzj.utils.LoginHelper
import com.ixsazo.ggzj.utils.bind
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 非会员中心页
 */
class NonMemberCenterActivity : BaseActivity(), GetMemberPartnerInfoContract.View, GetPriceInfoContract.View, GetPartnerMemberRightImageContract.View {
    private lateinit var binding: ActivityMemberBinding
    private lateinit var presenter: GetMemberPartnerInfoPresenter
    private lateinit var pricePresenter: GetPriceInfoPresenter
    private lateinit var rightPresenter: GetPartnerMemberRightImagePresenter

    private var priceInfo: DistributionPriceInfo?=null
    companion object {
        /**
         * Only logged-in users reach this screen; anyone else is sent to the login flow instead.
         */
        fun startActivity(context: Context) {
            if (UserManager.isLogin()) {
                context.startActivity(Intent(context, NonMemberCenterActivity::class.java))
            } else {
                LoginHelper.toLogin(context)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemberBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        EventBus.getDefault().register(this)
        binding.titleLayout.bind("会员中心",onBackClick = {finish()})
        GlideHelper.loadImage(this, binding.avatarImage, UserManager.getUserAvatar())
        val c = Calendar.getInstance()
        // Calendar.AM_PM is 0 before noon and 1 from noon on, so the greeting switches at 12:00.
        // For example, 09:30 gives the morning greeting and 18:00 gives the afternoon one.
        val hour = c[Calendar.AM_PM]
        val hourStr = if (hour == 0) "早上好！" else "下午好！"
        binding.titleText.text = "${UserManager.getNickName()}，$hourStr"

    }

    override fun initData() {
        // Each presenter is created with the shared DistributionModel and registered through
        // addPresenter before any request is issued below.
        rightPresenter= GetPartnerMemberRightImagePresenter(this,DistributionModel)
        addPresenter(rightPresenter)
        presenter = GetMemberPartnerInfoPresenter(this, DistributionModel)
        pricePresenter= GetPriceInfoPresenter(this,DistributionModel)
        addPresenter(pricePresenter)
        addPresenter(presenter)
        binding.openText.setOnClickListener {
            // The open text and the submit image start the payment screen with the same arguments:
            // an empty string and "1".
            DistributionPayActivity.startActivity(this, "","1")
        }
        binding.submitImage.setOnClickListener {
            DistributionPayActivity.startActivity(this, "","1")
        }
        presenter.getMemberPartnerInfo()
        pricePresenter.getPriceInfo()
        rightPresenter.getPartnerMemberRightImage(1)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDistributionPaySuccessEvent(event: DistributionPaySuccessEvent) {
        MemberCenterActivity.startActivity(this)
        finish()
    }


    override fun onDestroy() {
        // Unregistering before super.onDestroy stops the bus from delivering events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
    override fun showMemberPartnerInfo(info: MemberPartnerInfo) {
        // Progress is measured against a 20000-point target. The score is converted to an int
        // (null counts as 0), divided by 20000, scaled to a percentage and capped at 100. For
        // example, 5000 gives 0.25 and a progress of 25, while 30000 gives 150, which is clamped
        // to 100.
        val valueNum=(info.score?.toInt()?:0)/20000f
        // The label shows the score as received, or 0 when it is null, followed by the fixed
        // target, e.g. "5000/20000".
        binding.countText.text=  "${(info.score?:0)}/20000"
        var num = (valueNum * 100).toInt()
        if (num > 100) {
            num = 100
        }
        binding.progressBar.progress=num
    }

    override fun showPriceInfo(info: DistributionPriceInfo) {
        priceInfo=info
        // The member price is shown with a per-month yuan suffix appended.
        binding.priceText.text = info.memberPrice+"元/月"
    }

    override fun showImageInfo(info: PartnerMemberImageInfo) {
        GlideHelper.loadOriginImage(this,binding.twoImage,info.url)
    }

    /**
     * Fills the adapter_partner_right layout for each BannerInfo page; onBind hands the data
     * straight to the view holder.
     */
    private class BannerAdapter : BaseBannerAdapter<BannerInfo, BannerAdapter.MyViewHolder>() {
        override fun createViewHolder(itemView: View, viewType: Int): MyViewHolder {
            return MyViewHolder(itemView)
        }

        override fun onBind(
            holder: MyViewHolder,
            data: BannerInfo,
            position: Int,
            pageSize: Int
        ) {
            holder.bindData(data, position, pageSize)
        }

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.adapter_partner_right
        }

        class MyViewHolder(itemView: View) : BaseViewHolder<BannerInfo>(itemView) {
            override fun bindData(data: BannerInfo, position: Int, pageSize: Int) {

                val container = findView<View>(R.id.container)
                val titleText = findView<TextView>(R.id.titleText)
                val descText1 = findView<TextView>(R.id.descText1)
                val descText2 = findView<TextView>(R.id.descText2)
                // The image field is a resource id and sets the container background, while the
                // three strings fill the title and two description lines.
                container.setBackgroundResource(data.image)
                titleText.text = data.title
                descText1.text = data.desc1
                descText2.text = data.desc2

            }
        }

    }

    private data class BannerInfo(var image: Int, var title: String, var desc1: String, var desc2: String)

    private data class Info(var title: String, var desc: String, var imageId: Int)
}
