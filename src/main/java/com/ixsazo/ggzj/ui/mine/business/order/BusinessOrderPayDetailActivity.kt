/*
 * Shows a read-only detail screen for a business order awaiting payment, opened through the
 * companion startActivity with an order number in the "orderSn" extra. initUI makes the status bar
 * transparent, offsets the title bar and attaches an empty item adapter, while initData reads the
 * order number and asks GetBusinessOrderDetailPresenter for the detail. The presenter answers
 * through showOrderDetail, which fills the buyer, shop, freight, note, order number, item rows and
 * amount due. Because the adapter is a lateinit field, initUI must run before showOrderDetail.
 */
package com.ixsazo.ggzj.ui.mine.business.order

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.RelativeLayout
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
import com.ixsazo.ggzj.databinding.ActivityBusinessOrderPayDetailBinding
import com.ixsazo.ggzj.model.BusinessModel
import com.ixsazo.ggzj.presenter.business.order.GetBusinessOrderDetailPresenter
import com.ixsazo.ggzj.utils.GgzjUtil
import com.ixsazo.ggzj.utils.SpanUtils

/**
 * 待付款
 */
class BusinessOrderPayDetailActivity : BaseActivity(), GetBusinessOrderDetailContract.View {
    /**
     * Inflated in onCreate, and every view access below goes through it, so it must be set before
     * any other method touches it.
     */
    private lateinit var binding: ActivityBusinessOrderPayDetailBinding

    /**
     * Order number from the launch intent. It stays empty when the extra is absent, and that value
     * is still passed to the presenter.
     */
    private var orderSn = ""


    /**
     * Created with this activity as its view and handed to addPresenter. Its results come back
     * through showOrderDetail.
     */
    private lateinit var detailPresenter: GetBusinessOrderDetailPresenter
    private lateinit var adapter: MyAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBusinessOrderPayDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }


    override fun initUI() {
        StatusBarUtil.setTransparent(this)
        setTitleBar()
        binding.tvBack.setOnClickListener { finish() }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Starts with no rows. Items appear only once showOrderDetail passes orderItemList to
        // setNewData.
        adapter = MyAdapter(null)
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        // The key must match the one written by startActivity in the companion.
        orderSn = intent.getStringExtra("orderSn") ?: ""
        detailPresenter = GetBusinessOrderDetailPresenter(this, BusinessModel)
        addPresenter(detailPresenter)
        detailPresenter.getOrderDetail(orderSn)
    }

    /**
     * The click listeners set here capture this detail, so a later call replaces them with
     * listeners for the newer order. Buyer fields fall back to an empty string when buyerInfo is
     * null.
     */
    override fun showOrderDetail(detail: OrderDetail) {
        GlideHelper.loadImage(this, binding.avatarImage, detail.buyerInfo?.avatar)
        binding.nameText.text = detail.buyerInfo?.nickname ?: ""
        binding.phoneText.text = detail.buyerInfo?.phone ?: ""
        binding.callText.setOnClickListener {
            GgzjUtil.callPhone(this, detail.buyerInfo?.phone ?: "")
        }

        GlideHelper.loadImage(this, binding.shopImage, detail.logoUrl)
        binding.shopNameText.text = detail.shopName
        //运费
        if (detail.freightType == "1") {
            // A freightType of "1" means freight is paid on delivery, so a fixed label replaces
            // the amount. Any other value, including null, shows the amount, e.g. freightAmount
            // 8.00 gives ￥8.00.
            binding.distributionMoneyText.text = "货到支付运费"
        } else {
            binding.distributionMoneyText.text = "￥${detail.freightAmount}"
        }

        binding.noteEdit.setText(detail.note)
        // Disabled so the note is only displayed, not edited.
        binding.noteEdit.isEnabled = false
        binding.orderSnText.text = "订单编号：  ${detail.orderSn}"
        binding.createTimeText.text = "创建时间：  ${detail.createTime}"

        adapter.setNewData(detail.orderItemList)
        binding.copyText.setOnClickListener {
            // Passes the bare order number rather than the labelled text shown on screen, with
            // null becoming an empty string.
            doCopy(detail.orderSn ?: "")
        }
        // Builds the label followed by the payable amount, e.g. payAmount 25.50 gives 待付款：￥25.50.
        // The red color call comes right after the amount is appended.
        val ss = SpanUtils()
            .append("待付款：")
            .append("￥${detail.payAmount}")
            .setForegroundColor(Color.parseColor("#FFFF4A58"))
            .create()
        binding.actualPayText.text = ss
    }

    /**
     * Renders one row per ordered product from adapter_order_detail_item.
     */
    private class MyAdapter(data: MutableList<OrderGood>?) :
        BaseQuickAdapter<OrderGood, BaseViewHolder>(R.layout.adapter_order_detail_item, data) {

        override fun convert(helper: BaseViewHolder, item: OrderGood) {
            val imageView: ImageView = helper.getView(R.id.imageView)
            GlideHelper.loadImage(mContext, imageView, item.productSpecImage)

            helper.setText(R.id.goodNameText, item.productName)
            // With no custom parameter the spec line is the spec name alone. Otherwise the
            // parameter is added in brackets, e.g. spec Red with parameter XL gives Red(XL).
            if (TextUtils.isEmpty(item.productDiyParam)) {
                helper.setText(R.id.specText, item.productSpecName)
            } else {
                helper.setText(
                    R.id.specText, "${item.productSpecName}" +
                            "(${item.productDiyParam})"
                )
            }

            // Produces three lines: unit price, quantity, then the labelled total. For example,
            // price 10, quantity 3 and total 30 give ¥ 10, x3, then 总金额 ¥30.
            val ss = SpanUtils()
                .append("¥ ${item.productPrice}\nx${item.productQuantity}\n")
                .append("总金额 ").setFontSize(12, true)
                .setForegroundColor(Color.parseColor("#666666"))
                .append("¥${item.totalAmount}")
                .setForegroundColor(Color.parseColor("#666666"))
                .create()
            helper.setText(R.id.priceText, ss)
        }
    }


    //设置toolbar顶部边距为状态栏高度
    private fun setTitleBar() {
        // The cast requires the title bar's parent to be a RelativeLayout, or it throws
        // ClassCastException. Setting the top margin to the status bar height keeps the title
        // below the now transparent status bar.
        val param = binding.titleLayout.layoutParams as RelativeLayout.LayoutParams
        param.setMargins(0, StatusBarUtil.getHeight(this), 0, 0)
        binding.titleLayout.layoutParams = param
    }


    companion object {
        /**
         * Supplies the orderSn extra that initData reads.
         */
        fun startActivity(context: Context, orderSn: String) {
            val intent = Intent(context, BusinessOrderPayDetailActivity::class.java)
            intent.putExtra("orderSn", orderSn)
            context.startActivity(intent)
        }
    }

}
