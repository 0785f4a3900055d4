/*
 * Shows the user's orders for one status tab, page by page, and handles cancel, confirm-receipt
 * and delete from the rows. initUI turns the type extra into a status filter and a header title.
 * initData creates the four presenters, wires pull-to-refresh, load-more and the adapter's row
 * actions, and loads page 1. Replies come back through the contract view methods: showOrderList
 * fills or extends the list, and each successful action posts OrderListRefreshEvent, which this
 * activity and any other registered instance receive to reload from page 1.
 */
package com.ixsazo.ggzj.ui.mine.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.contract.good.CancelOrderContract
import com.ixsazo.ggzj.contract.good.DeleteOrderContract
import com.ixsazo.ggzj.contract.good.GetOrderListContract
import com.ixsazo.ggzj.contract.good.ReceiveOrderContract
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.event.OrderListRefreshEvent
import com.ixsazo.ggzj.data.good.OrderInfo
import com.ixsazo.ggzj.data.mine.MultipleOrderItem
import com.ixsazo.ggzj.databinding.ActivityTitleListBinding
import com.ixsazo.ggzj.model.GoodModel
import com.ixsazo.ggzj.presenter.good.CancelOrderPresenter
import com.ixsazo.ggzj.presenter.good.DeleteOrderPresenter
import com.ixsazo.ggzj.presenter.good.GetOrderListPresenter
import com.ixsazo.ggzj.presenter.good.ReceiveOrderPresenter
import com.ixsazo.ggzj.ui.mine.adapter.OrderAdapter
import com.ixsazo.ggzj.utils.bind
import com.ixsazo.ggzj.view.RVEmptyView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的订单：type 0全部 1待付款 2待发货 3待收货 4待评价 5退款/售后, the same codes as OrderAdapter's rows.
 */
class OrderListActivity : BaseActivity(), GetOrderListContract.View, CancelOrderContract.View,
    ReceiveOrderContract.View, DeleteOrderContract.View {

    private lateinit var binding: ActivityTitleListBinding
    private lateinit var adapter: OrderAdapter
    private lateinit var listPresenter: GetOrderListPresenter
    private lateinit var cancelOrderPresenter: CancelOrderPresenter
    private lateinit var receiveOrderPresenter: ReceiveOrderPresenter
    private lateinit var deleteOrderPresenter: DeleteOrderPresenter
    /**
     * The status filter sent with each list request; empty means every status.
     */
    private var status = ""
    /**
     * The next page to request; a page-1 load resets it to 1 and each showOrderList advances it.
     */
    private var page = 1

    companion object {
        private val TITLES = arrayOf("全部订单", "待付款", "待发货", "待收货", "待评价", "退款/售后")

        fun startActivity(context: Context, type: Int) {
            context.startActivity(Intent(context, OrderListActivity::class.java).putExtra("type", type))
        }

        /** The row type for an order status; -1 for a status no row shows. */
        fun itemType(status: String?) = when (status) {
            "0" -> 1
            "1" -> 2
            "2" -> 3
            "3" -> 4
            "5" -> 5
            "4", "6" -> 0
            else -> -1
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTitleListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // Clamped so that TITLES[type] stays in range for an unknown extra.
        val type = intent.getIntExtra("type", 0).coerceIn(0, 5)
        // Type maps to status as follows: 0 gives no filter, 5 gives "5", and any other type gives
        // type − 1. For example, type 3 (待收货) sends status "2", and itemType maps those rows back
        // to row type 3.
        status = if (type == 0) "" else if (type == 5) "5" else (type - 1).toString()
        binding.titleLayout.bind(TITLES[type], "搜索", rightClick = { OrderSearchActivity.startActivity(this) })
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = OrderAdapter(null)
        binding.recyclerView.adapter = adapter
        adapter.emptyView = RVEmptyView(this).apply { setEmptyText("暂无订单") }
    }

    override fun initData() {
        listPresenter = GetOrderListPresenter(this, GoodModel).also { addPresenter(it) }
        cancelOrderPresenter = CancelOrderPresenter(this, GoodModel).also { addPresenter(it) }
        receiveOrderPresenter = ReceiveOrderPresenter(this, GoodModel).also { addPresenter(it) }
        deleteOrderPresenter = DeleteOrderPresenter(this, GoodModel).also { addPresenter(it) }
        binding.refreshLayout.setOnRefreshListener { load(1) }
        // Load-more asks for page, which showOrderList has already moved past the last page shown.
        binding.refreshLayout.setOnLoadMoreListener { load(page) }
        // Each action asks for confirmation first; only onConfirm calls the presenter with the
        // row's orderSn.
        adapter.cancelOrderAction = { _, orderSn ->
            PopupHelper.showConfirmDialog(this, "提示", "是否确认取消该订单？", onConfirm = { cancelOrderPresenter.cancelOrder(orderSn) })
        }
        adapter.receiveOrderAction = { _, orderSn ->
            PopupHelper.showConfirmDialog(this, "提示", "确认收货后货款将结算给商家,是否确认收货？", onConfirm = { receiveOrderPresenter.receiveOrder(orderSn) })
        }
        adapter.deleteOrderAction = { _, orderSn ->
            PopupHelper.showConfirmDialog(this, "确认删除订单？", "删除订单之后可从电脑端订单回收站恢复", onConfirm = { deleteOrderPresenter.deleteOrder(orderSn) })
        }
        // Registered after the presenters exist, because an event calls load, which uses
        // listPresenter.
        EventBus.getDefault().register(this)
        load(1)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun load(pageNum: Int) {
        // A page-1 request resets the counter, so showOrderList replaces the rows instead of
        // appending to them.
        if (pageNum == 1) page = 1
        listPresenter.getOrderList(status, pageNum, 10)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderListRefreshEvent(event: OrderListRefreshEvent) {
        load(1)
    }

    /**
     * Also stops both refresh-layout animations whenever the base activity hides progress.
     */
    override fun hideProgress() {
        super.hideProgress()
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    override fun showOrderList(pageInfo: PageInfo<OrderInfo>) {
        // Rows whose status has no row type (-1) are filtered out before display.
        val rows = pageInfo.list.map { MultipleOrderItem(itemType(it.status), it) }.filter { it.itemType != -1 }
        if (page == 1) adapter.setNewData(rows) else adapter.addData(rows)
        page += 1
        // Load-more stays on while the server's total exceeds the rows held. For example, with a
        // total of 25, pages 1 and 2 give 20 rows and it stays on; after page 3 the 25 rows turn
        // it off.
        binding.refreshLayout.setEnableLoadMore(pageInfo.total > adapter.data.size)
    }

    override fun showCancelOrderSuccess() {
        ToastUtils.showShort("取消订单成功")
        // This activity also receives the event through onOrderListRefreshEvent, so its list
        // reloads from page 1.
        EventBus.getDefault().post(OrderListRefreshEvent())
    }

    override fun showReceiveOrderSuccess() {
        ToastUtils.showShort("确认收货成功")
        EventBus.getDefault().post(OrderListRefreshEvent())
    }

    override fun showDeleteOrderSuccess() {
        ToastUtils.showShort("删除订单成功")
        EventBus.getDefault().post(OrderListRefreshEvent())
    }
}
