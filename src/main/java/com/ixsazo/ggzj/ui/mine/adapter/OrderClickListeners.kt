package com.ixsazo.ggzj.ui.mine.adapter

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.data.good.OrderInfo
import com.ixsazo.ggzj.ui.common.GoodsDetailActivity
import com.ixsazo.ggzj.ui.common.ShopActivity
import com.ixsazo.ggzj.ui.home.LogisticsInfoActivity
import com.ixsazo.ggzj.ui.mine.ConfirmOrderActivity
import com.ixsazo.ggzj.ui.mine.order.OrderDetailActivity

// The clicks of OrderAdapter's rows, each on the order it was bound with.

/** 支付尾款：the order's payment screen. */
internal class BalanceClickListener(private val context: Context, private val orderInfo: OrderInfo) : View.OnClickListener {
    override fun onClick(v: View) = ConfirmOrderActivity.startActivity(context, orderInfo)
}

/** 再次购买：the first good of the order. */
internal class BuyAgainClickListener(private val context: Context, private val orderInfo: OrderInfo) : View.OnClickListener {
    override fun onClick(v: View) = GoodsDetailActivity.startActivity(context, orderInfo.orderItemList.firstOrNull()?.productId)
}

/** The state button of a finished or closed order: its detail. */
internal class StateButtonClickListener(private val context: Context, private val orderInfo: OrderInfo) : View.OnClickListener {
    override fun onClick(v: View) = OrderDetailActivity.startActivity(context, orderInfo.orderSn ?: "", OrderDetailActivity.TO_BE_COMMENT_DETAIL)
}

/** 店铺名：the shop's page. */
internal class ShopNameClickListener(private val context: Context, private val orderInfo: OrderInfo) : View.OnClickListener {
    override fun onClick(v: View) = ShopActivity.startActivity(context, orderInfo.shopId ?: "")
}

/** 查看物流 */
internal class LogisticsClickListener(private val context: Context, private val orderInfo: OrderInfo) : View.OnClickListener {
    override fun onClick(v: View) = LogisticsInfoActivity.startActivity(context, orderInfo.orderSn ?: "")
}

/** 钱款去向 of a refunded order. */
internal class PayRefundClickListener(private val context: Context) : View.OnClickListener {
    override fun onClick(v: View) = ToastUtils.showShort("退款已原路退回")
}

/** A good of an order awaiting shipment: the order's detail. */
internal class DeliveredItemClickListener(private val context: Context, private val orderInfo: OrderInfo) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) =
        OrderDetailActivity.startActivity(context, orderInfo.orderSn ?: "", OrderDetailActivity.TO_BE_DELIVERED_DETAIL)
}

/** A good of an order awaiting review: the order's detail. */
internal class CommentItemClickListener(private val context: Context, private val orderInfo: OrderInfo) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) =
        OrderDetailActivity.startActivity(context, orderInfo.orderSn ?: "", OrderDetailActivity.TO_BE_COMMENT_DETAIL)
}
