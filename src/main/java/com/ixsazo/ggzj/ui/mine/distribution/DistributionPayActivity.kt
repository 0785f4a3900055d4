/*
 * Shows the price for the chosen plan and pays for it through WeChat. initUI retitles the page
 * from the type extra. initData builds the price text and pay button and asks
 * GetPriceInfoPresenter for prices, which arrive in showPriceInfo. A tap on pay sends the invite
 * code and type to DistributionModel.distributionPay with channel "wx", then hands the returned
 * prepay fields to PayManager.doWxPay; on success the page posts the event and closes.
 */
package com.ixsazo.ggzj.ui.mine.distribution

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.distribution.GetPriceInfoContract
import com.ixsazo.ggzj.data.distribution.DistributionPriceInfo
import com.ixsazo.ggzj.data.event.DistributionPaySuccessEvent
import com.ixsazo.ggzj.manager.PayManager
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.model.DistributionModel
import com.ixsazo.ggzj.presenter.distribution.GetPriceInfoPresenter
import com.ixsazo.ggzj.presenter.good.PayInfo
import com.ixsazo.ggzj.ui.common.SimpleTitleActivity
import com.ixsazo.ggzj.utils.bind
import org.greenrobot.eventbus.EventBus

/**
 * Pays for a membership (type "1") or a partnership (type "2", titled and priced as such) with
 * WeChat Pay; success posts DistributionPaySuccessEvent.
 */
class DistributionPayActivity : SimpleTitleActivity("开通会员"), GetPriceInfoContract.View {
    companion object {
        fun startActivity(context: Context, inviteCode: String, type: String) {
            context.startActivity(Intent(context, DistributionPayActivity::class.java)
                .putExtra("inviteCode", inviteCode).putExtra("type", type))
        }
    }

    private lateinit var priceText: TextView
    /**
     * A getter, so the type extra is compared with UserManager.MEMBER_TYPE_PARTNER on each read;
     * any other or missing type counts as member.
     */
    private val partner get() = intent.getStringExtra("type") == UserManager.MEMBER_TYPE_PARTNER

    override fun initUI() {
        titleBinding.bind(if (partner) "开通合伙人" else "开通会员")
    }

    override fun initData() {
        // priceText is assigned before the presenter request whose reply writes into it.
        priceText = TextView(this)
        val payButton = Button(this).apply { text = "微信支付" }
        content.addView(priceText)
        content.addView(payButton)
        payButton.setOnClickListener { pay() }
        GetPriceInfoPresenter(this, DistributionModel).apply { addPresenter(this) }.getPriceInfo()
    }

    override fun showPriceInfo(info: DistributionPriceInfo) {
        priceText.text = "${if (partner) info.partnerPrice else info.memberPrice}元/月"
    }

    private fun pay() {
        // Missing extras fall back to an empty invite code and type "1".
        DistributionModel.distributionPay(intent.getStringExtra("inviteCode") ?: "", intent.getStringExtra("type") ?: "1", "wx",
            object : JsonCallback<ResponseData<PayInfo>>(object : TypeToken<ResponseData<PayInfo>>() {}) {
                override fun onSuccess(data: ResponseData<PayInfo>) {
                    val wx = data.result?.wxInfo
                    // Stops if the page was closed while the request was in flight, before any
                    // error message or payment starts.
                    if (isDestroyed) return
                    // A successful reply without wxInfo is treated as a failure, because no
                    // payment can start without it.
                    if (!data.isSuccess || wx == null) {
                        showError(data.errmsg)
                        return
                    }
                    PayManager.getInstance().doWxPay(this@DistributionPayActivity, wx.prepayId, wx.nonceStr, wx.timeStamp, wx.sign,
                        object : PayManager.OnPayResultListener {
                            override fun onPaySuccess() {
                                EventBus.getDefault().post(DistributionPaySuccessEvent())
                                finish()
                            }

                            // Cancel and failure only show a message and leave the page open, so
                            // pay can be tapped again.
                            override fun onPayCancel() {
                                showError("支付已取消")
                            }

                            override fun onPayFailure(errCode: Int) {
                                showError("支付失败")
                            }
                        })
                }

                override fun onError(errcode: Int, errmsg: String?) {
                    showError(errmsg)
                }
            })
    }
}
