/*
 * Shows a pending order passed in as a Parcelable extra and pays for it. initUI fills the shop,
 * order number, time, freight, total and item list from that OrderInfo and ticks WeChat by
 * default. The pay button maps the ticked option to a payWay code for PayOrderPresenter, and
 * showPayInfo starts whichever payment the returned PayInfo carries.
 */
package com.ixsazo.ggzj.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.contract.good.PayOrderContract
import com.ixsazo.ggzj.data.good.OrderGood
import com.ixsazo.ggzj.data.good.OrderInfo
import com.ixsazo.ggzj.databinding.ActivityConfirmOrderBinding
import com.ixsazo.ggzj.manager.PayManager
import com.ixsazo.ggzj.model.GoodModel
import com.ixsazo.ggzj.presenter.good.PayInfo
import com.ixsazo.ggzj.presenter.good.PayOrderPresenter
import com.ixsazo.ggzj.ui.mine.wallet.WalletPayActivity

/**
 * 待付款订单的支付：shows the order handed over and pays it the chosen way.
 */
class ConfirmOrderActivity : BaseActivity(), PayOrderContract.View {
    private lateinit var binding: ActivityConfirmOrderBinding
    private lateinit var orderInfo: OrderInfo
    private lateinit var payOrderPresenter: PayOrderPresenter

    companion object {
        fun startActivity(context: Context, orderInfo: OrderInfo) {
            context.startActivity(Intent(context, ConfirmOrderActivity::class.java).putExtra("orderInfo", orderInfo))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConfirmOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // Must be present; startActivity is the shown way to supply it, and a missing extra throws
        // here.
        orderInfo = intent.getParcelableExtra("orderInfo")!!
        binding.tvTitle.text = "订单支付"
        binding.tvBack.setOnClickListener { finish() }
        binding.weiXinRB.isChecked = true
        GlideHelper.loadImage(this, binding.shopImage, orderInfo.logoUrl)
        binding.shopNameText.text = orderInfo.shopName
        binding.codeText.text = "订单编号：  ${orderInfo.orderSn}"
        binding.createTimeText.text = "创建时间：  ${orderInfo.createTime}"
        // A freightType of "1" shows pay-on-delivery freight text; any other value shows
        // freightAmount.
        binding.distributionMoneyText.text = if (orderInfo.freightType == "1") "货到支付运费" else "￥${orderInfo.freightAmount}"
        binding.totalPriceText.text = "￥${orderInfo.payAmount}"
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = object : BaseQuickAdapter<OrderGood, BaseViewHolder>(R.layout.adapter_order_detail_item, orderInfo.orderItemList.toMutableList()) {
            override fun convert(helper: BaseViewHolder, item: OrderGood) {
                GlideHelper.loadImage(mContext, helper.getView(R.id.imageView), item.productSpecImage)
                helper.setText(R.id.goodNameText, item.productName)
                helper.setText(R.id.specText, item.productSpecName)
                // Price and quantity share one view on two lines, for example "¥ 9.9" then "x2".
                helper.setText(R.id.priceText, "¥ ${item.productPrice}\nx${item.productQuantity}")
            }
        }
    }

    override fun initData() {
        payOrderPresenter = PayOrderPresenter(this, GoodModel).also { addPresenter(it) }
        binding.payText.setOnClickListener {
            // Alipay wins if ticked, then the wallet; anything else, including the default WeChat
            // tick, sends "wx".
            val payWay = if (binding.aliRB.isChecked) "zfb" else if (binding.walletRB.isChecked) "ggzj" else "wx"
            // A null order number is sent as an empty string.
            payOrderPresenter.payOrder(orderInfo.orderSn ?: "", payWay)
        }
    }

    override fun showPayInfo(payInfo: PayInfo) {
        val listener = object : PayManager.OnPayResultListener {
            override fun onPaySuccess() {
                // Success closes the order page; failure shows the message and keeps the page
                // open.
                finish()
            }

            override fun onPayFail(msg: String?) {
                showError(msg)
            }
        }
        val wx = payInfo.wxInfo
        val wallet = payInfo.ggzj
        // Chosen by which field the reply fills, not by the option the user ticked: WeChat info
        // first, then the wallet, and otherwise Alipay with payInfo.orderInfo.
        when {
            wx != null -> PayManager.getInstance().doWxPay(this, wx.prepayId, wx.nonceStr, wx.timeStamp, wx.sign, listener)
            // The wallet path opens WalletPayActivity without the listener, so this page stays
            // open on that path.
            wallet != null -> WalletPayActivity.startActivity(this, wallet.amount ?: "", wallet.sign ?: "")
            else -> PayManager.getInstance().doAliPay(this, payInfo.orderInfo, listener)
        }
    }
}
