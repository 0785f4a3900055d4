/*
 * Shows a seller's view of one order's details: the buyer, the delivery status, the address, the
 * items, the fees and the amount paid. The launching intent carries an order serial and a detail
 * type. initUI uses the type to set up the status banner and the time rows. initData asks the
 * presenter for the order, and the presenter calls showOrderDetail to fill the screen. The type
 * field is set in initUI and read again in showOrderDetail, so initUI must run before the detail
 * arrives or the default value 1 is used.
 */
package com.ixsazo.ggzj.ui.mine.business.order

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
import com.ixsazo.ggzj.contract.business.order.GetBusinessOrderDetailContract
import com.ixsazo.ggzj.data.good.OrderDetail
import com.ixsazo.ggzj.data.good.OrderGood
import com.ixsazo.ggzj.databinding.ActivityBusinessOrderDetailBinding
import com.ixsazo.ggzj.model.BusinessModel
import com.ixsazo.ggzj.presenter.business.order.GetBusinessOrderDetailPresenter
import com.ixsazo.ggzj.ui.home.LogisticsInfoActivity
import com.ixsazo.ggzj.utils.GgzjUtil
import com.ixsazo.ggzj.utils.SpanUtils

class BusinessOrderDetailActivity : BaseActivity(), GetBusinessOrderDetailContract.View {


    companion object {

        //1、待发货订单详情 2、待收货订单详情，3、待评价订单详情
        const val TO_BE_DELIVERED_DETAIL = 1
        const val TO_BE_RECEIVE_DETAIL = 2
        const val TO_BE_COMMENT_DETAIL = 3

        //type:1、待发货订单详情 2、待收货订单详情，3、待评价订单详情
        fun startActivity(context: Context, orderSn: String, type: Int) {
            // The extra keys "orderSn" and "type" must match the keys that initData and initUI
            // read back.
            val intent = Intent(context, BusinessOrderDetailActivity::class.java)
            intent.putExtra("orderSn", orderSn)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityBusinessOrderDetailBinding
    private lateinit var adapter: MyAdapter

    private lateinit var detailPresenter: GetBusinessOrderDetailPresenter

    /**
     * Stays empty until initData runs, and the logistics click handler reads it later.
     */
    private var orderSn = ""

    /**
     * The default 1 equals TO_BE_DELIVERED_DETAIL, so a launch without a "type" extra behaves like
     * an awaiting-shipment order.
     */
    private var type = 1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBusinessOrderDetailBinding.inflate(layoutInflater)
        // The binding must be inflated here because initUI and showOrderDetail both use it.
        setContentView(binding.root)
    }

    override fun initUI() {
        StatusBarUtil.setTransparent(this)
        setTitleBar()
        binding.tvBack.setOnClickListener {
            finish()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter starts with no data and receives the order's items in showOrderDetail.
        adapter = MyAdapter(null)
        binding.recyclerView.adapter = adapter

        // The three checks below are independent. Type 3 shows the transaction time and the text
        // "已成交". Type 2 hides the transaction time and shows "已发货". Type 1 hides both time rows
        // and shows "等待发货". Any other value only hides the transaction time and leaves tipText as
        // the layout has it.
        type = intent.getIntExtra("type", 1)
        if (type == TO_BE_COMMENT_DETAIL) {
            binding.transactionTimeText.visibility = View.VISIBLE
            binding.tipText.text = "已成交"
        } else {
            binding.transactionTimeText.visibility = View.GONE
        }

        if (type == TO_BE_RECEIVE_DETAIL) {
            binding.tipText.text = "已发货"
        }

        if (type == TO_BE_DELIVERED_DETAIL) {
            binding.deliveredTimeText.visibility = View.GONE
            binding.tipText.text = "等待发货"
        }

    }


    override fun initData() {
        // A missing extra becomes an empty serial, which is still sent to the presenter.
        orderSn = intent.getStringExtra("orderSn") ?: ""

        detailPresenter = GetBusinessOrderDetailPresenter(this, BusinessModel)
        addPresenter(detailPresenter)
        detailPresenter.getOrderDetail(orderSn)
    }


    override fun showOrderDetail(detail: OrderDetail) {
        GlideHelper.loadImage(this, binding.avatarImage, detail.buyerInfo?.avatar)
        binding.nameText.text = detail.buyerInfo?.nickname ?: ""
        binding.buyPhoneText.text = detail.buyerInfo?.phone ?: ""
        binding.callText.setOnClickListener {
            GgzjUtil.callPhone(this, detail.buyerInfo?.phone ?: "")
        }

        // An order awaiting shipment has no logistics yet, so it shows a placeholder with the
        // payment time and the row gets no click handler. Other types open the logistics screen
        // and show entry 0 of deliveryInfo when that list is non-empty.
        if (type == TO_BE_DELIVERED_DETAIL) {
            binding.signContentText.text = "待发货中..."
            binding.signTimeText.text = detail.paymentTime
        } else {
            binding.signForLayout.setOnClickListener {
                LogisticsInfoActivity.startActivity(this, orderSn)
            }

            if (detail.deliveryInfo.isNullOrEmpty()) {
                binding.signContentText.text = "暂无物流信息"
                binding.signTimeText.text = detail.paymentTime
            } else {
                binding.signContentText.text = detail.deliveryInfo!![0].context
                binding.signTimeText.text = detail.deliveryInfo!![0].ftime
            }
        }

        binding.addressText.text =
            "${detail.receiverProvince}${detail.receiverCity}${detail.receiverRegion}${detail.receiverDetailAddress}"
        binding.phoneText.text = "${detail.receiverName}  ${detail.receiverPhone}"

        GlideHelper.loadImage(this, binding.shopImage, detail.logoUrl)

        binding.shopNameText.text = detail.shopName

        // Only the exact string "1" shows the pay-freight-on-delivery text. Any other value shows
        // freightAmount with a yuan sign.
        if (detail.freightType == "1") {
            binding.distributionMoneyText.text = "货到支付运费"
        } else {
            binding.distributionMoneyText.text = "￥${detail.freightAmount}"
        }


        binding.noteEdit.setText(detail.note)
        // The note is shown in an edit field but disabled, so the seller cannot change it.
        binding.noteEdit.isEnabled = false

        binding.orderSnText.text = "订单编号：  ${detail.orderSn}"
        binding.createTimeText.text = "创建时间：  ${detail.createTime}"
        binding.payTimeText.text = "付款时间：  ${detail.paymentTime}"
        // These rows are filled for every type; initUI decides which of them are visible.
        binding.deliveredTimeText.text = "发货时间：  ${detail.deliveryTime}"
        binding.transactionTimeText.text = "成交时间：  ${detail.receiveTime}"



        binding.companyNameText.text = detail.deliveryCompany ?: ""
        // Replaces the list's contents with this order's items.
        adapter.setNewData(detail.orderItemList)

        binding.copyText.setOnClickListener {
            doCopy(detail.orderSn ?: "")
        }

        // Built from two appended segments, with the red colour set right after the amount
        // segment.
        binding.actualPayText.text = SpanUtils()
            .append("实付款：")
            .append("￥" + detail.payAmount)
            .setForegroundColor(Color.parseColor("#FFFF4A58"))
            .create()
    }


    private fun setTitleBar() {
        // The cast assumes titleLayout sits in a RelativeLayout. The top margin equals the status
        // bar height because initUI makes the status bar transparent, which keeps the title bar
        // below it.
        val layoutParams = binding.titleLayout.layoutParams as RelativeLayout.LayoutParams
        layoutParams.setMargins(0, StatusBarUtil.getHeight(this), 0, 0)
        binding.titleLayout.layoutParams = layoutParams
    }


    /**
     * Binds one OrderGood per row, showing the image, name, spec, optional extra-service fee and
     * price summary.
     */
    private class MyAdapter(data: MutableList<OrderGood>?) :
        BaseQuickAdapter<OrderGood, BaseViewHolder>(R.layout.adapter_order_detail_item, data) {
        override fun convert(helper: BaseViewHolder, item: OrderGood) {
            val imageView = helper.getView<ImageView>(R.id.imageView)
            GlideHelper.loadImage(mContext, imageView, item.productSpecImage)

            helper.setText(R.id.goodNameText, item.productName)

            val extraServicePriceText = helper.getView<TextView>(R.id.extraServicePriceText)
            // A null extra price counts as 0.0 and hides the row. For example, 5.0 shows "附加服务
            // ¥5.0".
            val productExtraPrice = item.productExtraPrice ?: 0.0
            if (productExtraPrice == 0.0) {
                extraServicePriceText.visibility = View.GONE
            } else {
                extraServicePriceText.visibility = View.VISIBLE
                extraServicePriceText.text = "附加服务 ¥" + productExtraPrice
            }


            // The custom parameter is appended in parentheses when present. For example, spec "红色"
            // with parameter "L" gives "红色(L)".
            if (TextUtils.isEmpty(item.productDiyParam)) {
                helper.setText(R.id.specText, item.productSpecName)
            } else {
                helper.setText(R.id.specText, item.productSpecName + "(${item.productDiyParam})")
            }




            // Three lines: unit price, then quantity, then a grey 12-size "总金额" label followed by
            // the grey total.
            helper.setText(
                R.id.priceText, SpanUtils()
                    .append("¥ ${item.productPrice}\nx${item.productQuantity}\n")
                    .append("总金额 ")
                    .setFontSize(12, true)
                    .setForegroundColor(Color.parseColor("#666666"))
                    .append("¥" + item.totalAmount)
                    .setForegroundColor(Color.parseColor("#666666"))
                    .create()
            )
        }
    }
}
