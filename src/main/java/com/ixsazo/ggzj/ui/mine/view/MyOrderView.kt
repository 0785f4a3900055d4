package com.ixsazo.ggzj.ui.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.ixsazo.ggzj.data.good.OrderCountInfo
import com.ixsazo.ggzj.ui.mine.order.OrderListActivity

/**
 * 我的订单：全部、待付款、待发货、待收货、待评价、退款/售后，各自打开该状态的订单列表；角标为各状态的订单数
 */
class MyOrderView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val names = arrayOf("全部订单", "待付款", "待发货", "待收货", "待评价", "退款/售后")
    private val items = names.mapIndexed { type, name ->
        TextView(context).apply {
            text = name
            gravity = Gravity.CENTER
            setOnClickListener { OrderListActivity.startActivity(context, type) }
            addView(this, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun setData(info: OrderCountInfo) {
        listOf(info.waitPay, info.waitOut, info.waitReceive, info.waitComment).forEachIndexed { i, count ->
            val n = count ?: 0
            items[i + 1].text = if (n > 0) "${names[i + 1]}(${if (n > 99) "99+" else n})" else names[i + 1]
        }
    }
}
