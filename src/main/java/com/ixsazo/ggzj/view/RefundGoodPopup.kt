package com.ixsazo.ggzj.view

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.data.good.OrderGood

/**
 * 选择退款商品：the order's goods; the tapped one goes to onItemClick and the popup closes.
 */
class RefundGoodPopup(context: Context, list: List<OrderGood>) : BottomPopupView(context) {
    var onItemClick: (OrderGood) -> Unit = {}

    init {
        val adapter = object : BaseQuickAdapter<OrderGood, BaseViewHolder>(R.layout.adapter_text_item, list.toMutableList()) {
            override fun convert(helper: BaseViewHolder, item: OrderGood) {
                helper.setText(R.id.itemText, "${item.productName} ${item.productSpecName ?: ""}  x${item.productQuantity}")
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            dismiss()
            onItemClick(adapter.getItem(position))
        }
        addView(android.widget.LinearLayout(context).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            setBackgroundColor(0xFFFFFFFF.toInt())
            addView(TextView(context).apply { text = "选择退款商品"; setPadding(24, 24, 24, 24) })
            addView(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter })
        })
    }
}
