/*
 * Shows the details of one order: startActivity passes an order number and a status type, initUI
 * uses the type to set the header tip and which time rows are visible, and initData creates the
 * presenter and asks it for the detail. The presenter answers through showOrderDetail, which fills
 * the views and hands the goods list to MyAdapter. showOrderDetail reads type and the lateinit
 * adapter, so it relies on initUI having run before the detail arrives.
 */
package com.ixsazo.ggzj.ui.mine.order

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.StatusBarUtil
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.contract.good.GetOrderDetailContract
import com.ixsazo.ggzj.data.good.OrderDetail
import com.ixsazo.ggzj.data.good.OrderGood
import com.ixsazo.ggzj.databinding.ActivityOrderDetailBinding
import com.ixsazo.ggzj.model.GoodModel
import com.ixsazo.ggzj.presenter.good.GetOrderDetailPresenter
import com.ixsazo.ggzj.ui.home.LogisticsInfoActivity
import com.ixsazo.ggzj.utils.SpanUtils

//订单详情  1:待发货 2:待收货  3：待评价
class OrderDetailActivity : BaseActivity(), GetOrderDetailContract.View {
    private lateinit var binding: ActivityOrderDetailBinding
    private var orderSn = ""
    /**
     * Starts as the pending-shipment type, is overwritten from the intent in initUI, and is read
     * again in showOrderDetail.
     */
    private var type = TO_BE_DELIVERED_DETAIL
    private lateinit var adapter: MyAdapter
    private lateinit var detailPresenter: GetOrderDetailPresenter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        StatusBarUtil.setTransparent(this)
        setTitleBar()
        binding.tvBack.setOnClickListener {
            finish()
        }
        // A missing extra falls back to 1. For example, type 2 hides the transaction time but
        // keeps the delivery time visible. A value outside 1..3 hides the transaction time and
        // leaves the tip text as the layout set it.
        type = intent.getIntExtra("type", TO_BE_DELIVERED_DETAIL)
        if (type == TO_BE_COMMENT_DETAIL) {
            binding.transactionTimeText.visibility = View.VISIBLE
            binding.tipText.text = "已成交"
        } else {
            binding.transactionTimeText.visibility = View.GONE
        }
        if (type == TO_BE_RECEIVE_DETAIL) {
            binding.tipText.text = "商家已发货"
        }
        if (type == TO_BE_DELIVERED_DETAIL) {
            binding.deliveredTimeText.visibility = View.GONE
            binding.tipText.text = "等待商家发货"
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Starts empty; showOrderDetail fills it with setNewData.
        adapter = MyAdapter(null)
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        // A missing order number becomes an empty string and is still sent to the presenter.
        orderSn = intent.getStringExtra("orderSn") ?: ""
        detailPresenter = GetOrderDetailPresenter(this, GoodModel)
        addPresenter(detailPresenter)
        detailPresenter.getOrderDetail(orderSn)
    }

    private fun setTitleBar() {
        // Pushes the title bar down by the status bar height, because initUI made the status bar
        // transparent. The cast throws if the parent is not a RelativeLayout.
        var params = binding.titleLayout.layoutParams as RelativeLayout.LayoutParams
        params.setMargins(0, StatusBarUtil.getHeight(this), 0, 0)
        binding.titleLayout.layoutParams = params
    }

    override fun showOrderDetail(detail: OrderDetail) {
        // Before shipment there is no tracking, so the row shows a stock message and the payment
        // time and gets no click listener.
        if (type == TO_BE_DELIVERED_DETAIL) {
            binding.signContentText.text = "商家备货中..."
            binding.signTimeText.text = detail.paymentTime
        } else {
            // After shipment, tapping the row opens the logistics screen for the same order
            // number.
            binding.signForLayout.setOnClickListener {
                LogisticsInfoActivity.startActivity(this, orderSn)
            }
            var deliveryInfo = detail.deliveryInfo
            // With no tracking entries, the courier name is shown and the time text keeps its
            // layout value. Otherwise only the first entry is shown.
            if (deliveryInfo == null || deliveryInfo.isEmpty()) {
                binding.signContentText.text = detail.deliveryCompany ?: ""
            } else {
                binding.signContentText.text = deliveryInfo[0].context
                binding.signTimeText.text = deliveryInfo[0].ftime
            }

        }
        // The courier name is shown in brackets only when it is non-empty.
        if (!TextUtils.isEmpty(detail.deliveryCompany)) {
            binding.deliverCompanyText.text = "（${detail.deliveryCompany}）"
        }
        binding.addressText.text = "${detail.receiverProvince}${detail.receiverCity}${detail.receiverRegion}${detail.receiverDetailAddress}"
        binding.phoneText.text = "${detail.receiverName}  ${detail.receiverPhone}"
        GlideHelper.loadImage(this, binding.shopImage, detail.logoUrl)
        binding.shopNameText.text = detail.shopName
        // Freight type "1" shows the pay-on-delivery text. Any other value, null included, shows
        // "￥" followed by the freight amount.
        if (detail.freightType == "1") {
            binding.distributionMoneyText.text = "货到支付运费"
        } else {
            binding.distributionMoneyText.text = "￥" + detail.freightAmount
        }
        binding.noteEdit.setText(detail.note)
        // The note is shown but cannot be edited.
        binding.noteEdit.isEnabled = false
        binding.orderSnText.text = "订单编号：  ${detail.orderSn}"
        binding.createTimeText.text = "创建时间：  ${detail.createTime}"
        binding.payTimeText.text = "付款时间：  ${detail.paymentTime}"
        binding.deliveredTimeText.text = "发货时间：  ${detail.deliveryTime}"
        binding.transactionTimeText.text = "成交时间：  ${detail.receiveTime}"

        // Replaces any previous rows with this order's goods.
        adapter.setNewData(detail.orderItemList)

        // Set again on each callback, replacing the earlier listener. A null order number copies
        // an empty string.
        binding.copyText.setOnClickListener {   //复制订单编号
            doCopy(detail.orderSn ?: "")
        }

        // The colour call follows the amount append, so it styles the amount and not the label.
        binding.actualPayText.text = SpanUtils().append("实付款：").append("￥${detail.payAmount}").setForegroundColor(Color.parseColor("#FFFF4A58")).create()
    }

    companion object {
        /**
         * The type should be one of the constants below, since initUI and showOrderDetail only
         * branch on 1, 2 and 3.
         */
        fun startActivity(context: Context, orderSn: String, type: Int) {
            val intent = Intent(context, OrderDetailActivity::class.java)
            intent.putExtra("orderSn", orderSn)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }

        const val TO_BE_DELIVERED_DETAIL = 1   //1:待发货
        const val TO_BE_RECEIVE_DETAIL = 2   //2：待收货
        const val TO_BE_COMMENT_DETAIL = 3  // 待评价
    }

    /**
     * Binds one order item per row.
     */
    private class MyAdapter(data: MutableList<OrderGood>?) : BaseQuickAdapter<OrderGood, BaseViewHolder>(R.layout.adapter_order_detail_item, data) {
        override fun convert(helper: BaseViewHolder, item: OrderGood) {
            GlideHelper.loadImage(mContext, helper.getView<ImageView>(R.id.imageView), item.productSpecImage)
            helper.setText(R.id.goodNameText, item.productName)

            val priceText = helper.getView<TextView>(R.id.extraServicePriceText)
            // A null extra fee counts as 0.0, which hides the row. A fee of 5.0 shows as "附加服务
            // ¥5.0".
            val productExtraPrice = item.productExtraPrice ?: 0.0   //附加服务费
            if (productExtraPrice == 0.0) {
                priceText.visibility = View.GONE
            } else {
                priceText.visibility = View.VISIBLE
                priceText.text = "附加服务 ¥${productExtraPrice}"
            }
            // The custom parameter is appended in parentheses when present. For example, spec "A"
            // with parameter "B" shows "A(B)".
            if (TextUtils.isEmpty(item.productDiyParam)) {
                helper.setText(R.id.specText, item.productSpecName)
            } else {
                helper.setText(R.id.specText, "${item.productSpecName}(${item.productDiyParam})")
            }

            // Builds three lines: the unit price, "x" plus the quantity, then the total label at
            // size 12 and the total amount, both in grey.
            val span = SpanUtils()
                .append("¥ ${item.productPrice}\nx${item.productQuantity}\n")
                .append("总金额 ")
                .setFontSize(12, true)
                .setForegroundColor(Color.parseColor("#666666"))
                .append("¥${item.totalAmount}")
                .setForegroundColor(Color.parseColor("#666666"))
                .create()
            helper.setText(R.id.priceText, span)
        }
    }


}
