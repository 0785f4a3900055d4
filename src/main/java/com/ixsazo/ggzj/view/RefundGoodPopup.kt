/*
 * A bottom popup that lists the order's goods, one row per OrderGood showing its spec image,
 * product name and spec name. Tapping a row dismisses the popup and passes the tapped good to
 * onItemClick.
 */
package com.ixsazo.ggzj.view

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.data.good.OrderGood
import com.lxj.xpopup.core.BottomPopupView

/**
 * 订单有多个商品时，选择要退款的商品
 */
@SuppressLint("ViewConstructor")
class RefundGoodPopup(context: Context, private val goods: List<OrderGood>) : BottomPopupView(context) {

    /**
     * Does nothing unless assigned before a row is tapped.
     */
    var onItemClick: (OrderGood) -> Unit = {}

    override fun getImplLayoutId() = R.layout.popup_refund_good

    override fun onCreate() {
        super.onCreate()
        val recyclerView = findViewById<RecyclerView>(R.id.refundGoodRV)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter gets a copy of goods in the same order, so a row's position indexes goods
        // itself.
        val adapter = object : BaseQuickAdapter<OrderGood, BaseViewHolder>(
            R.layout.adapter_apply_refund_good, goods.toMutableList()
        ) {
            override fun convert(helper: BaseViewHolder, item: OrderGood) {
                GlideHelper.loadImage(mContext, helper.getView(R.id.imageView), item.productSpecImage)
                helper.setText(R.id.shopNameText, item.productName)
                helper.setText(R.id.descText, item.productSpecName)
            }
        }
        // The popup is dismissed before the callback runs.
        adapter.setOnItemClickListener { _, _, position ->
            dismiss()
            onItemClick.invoke(goods[position])
        }
        recyclerView.adapter = adapter
    }
}
