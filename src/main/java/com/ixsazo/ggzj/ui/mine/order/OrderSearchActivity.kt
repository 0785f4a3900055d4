/*
 * Runs an order search screen: edits to the search box, the search button, pull-to-refresh and
 * load-more all request pages of ten orders for the current keyword through the search presenter.
 * showSearchOrderList turns the results into adapter items. loadType is shared state: it is set to
 * 200 before every first-page request and to 100 before load-more. It is read when results arrive,
 * to replace or append, and in hideProgress, to stop the matching indicator. Cancel,
 * confirm-receipt and delete taps on list items go through a confirm dialog to their presenters.
 * Each success posts an OrderListRefreshEvent and reloads page one.
 */
package com.ixsazo.ggzj.ui.mine.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.DisplayUtil
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.contract.good.CancelOrderContract
import com.ixsazo.ggzj.contract.good.DeleteOrderContract
import com.ixsazo.ggzj.contract.good.ReceiveOrderContract
import com.ixsazo.ggzj.contract.good.SearchOrderContract
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.event.OrderListRefreshEvent
import com.ixsazo.ggzj.data.good.OrderInfo
import com.ixsazo.ggzj.data.mine.MultipleOrderItem
import com.ixsazo.ggzj.databinding.ActivityOrderSearchBinding
import com.ixsazo.ggzj.model.GoodModel
import com.ixsazo.ggzj.presenter.good.CancelOrderPresenter
import com.ixsazo.ggzj.presenter.good.DeleteOrderPresenter
import com.ixsazo.ggzj.presenter.good.ReceiveOrderPresenter
import com.ixsazo.ggzj.presenter.good.SearchOrderPresenter
import com.ixsazo.ggzj.ui.mine.adapter.OrderAdapter
import com.ixsazo.ggzj.view.RVEmptyView
import org.greenrobot.eventbus.EventBus

/**
 * 订单搜索
 */
class OrderSearchActivity : BaseActivity(), SearchOrderContract.View, CancelOrderContract.View,
        ReceiveOrderContract.View, DeleteOrderContract.View {

    private lateinit var binding: ActivityOrderSearchBinding

    private lateinit var adapter: OrderAdapter

    /**
     * Next page for load-more; after any first-page result it is 2, and each appended page raises
     * it by one.
     */
    private var page = 1

    /**
     * Trimmed search text, reused by the refresh and load-more listeners so they query the same
     * keyword.
     */
    private var keyword = ""

    // 200: refresh, 100: load more
    private var loadType = 0

    private lateinit var searchPresenter: SearchOrderPresenter

    lateinit var cancelOrderPresenter: CancelOrderPresenter

    lateinit var deleteOrderPresenter: DeleteOrderPresenter

    lateinit var receiverOrderPresenter: ReceiveOrderPresenter

    companion object {

        fun startActivity(context: Context) {
            context.startActivity(Intent(context, OrderSearchActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        setStatusBarColor()

        binding.backImage.setOnClickListener {
            finish()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Starts with no data; rows are supplied only by showSearchOrderList.
        adapter = OrderAdapter(null)
        binding.recyclerView.adapter = adapter

        val emptyView = RVEmptyView(this).apply {
            setEmptyText("暂无订单")
        }
        adapter.emptyView = emptyView

    }

    override fun initData() {
        searchPresenter = SearchOrderPresenter(this, GoodModel)
        cancelOrderPresenter = CancelOrderPresenter(this, GoodModel)
        receiverOrderPresenter = ReceiveOrderPresenter(this, GoodModel)
        deleteOrderPresenter = DeleteOrderPresenter(this, GoodModel)

        addPresenter(deleteOrderPresenter)
        addPresenter(receiverOrderPresenter)
        addPresenter(cancelOrderPresenter)
        addPresenter(searchPresenter)
        // Pull-to-refresh always asks for page 1 with size 10, independent of the page counter.
        binding.refreshLayout.setOnRefreshListener {
            loadType = 200
            searchPresenter.searchOrder(keyword, 1, 10)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            loadType = 100
            // Uses page, which is 2 right after a first-page load, so the first load-more fetches
            // the second page.
            searchPresenter.searchOrder(keyword, page, 10)
        }

        // Every edit starts a page-one search at once, including clearing the box through
        // deleteImage, so an empty keyword is also sent.
        binding.contentEdit.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(edit: Editable) {
                if(edit.toString().trim().isNotEmpty()) {
                    binding.deleteImage.visibility = View.VISIBLE
                } else {
                    binding.deleteImage.visibility = View.INVISIBLE
                }
                keyword = edit.toString().trim()
                loadType = 200
                searchPresenter.searchOrder(keyword, 1, 10)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        })

        // The keyboard search key reuses the search button's click handler; returning true
        // consumes the action, any other action is left to the default handling.
        binding.contentEdit.setOnEditorActionListener { _, i, _ ->
            if(i == EditorInfo.IME_ACTION_SEARCH){
                binding.searchText.performClick()
                true
            } else {
                false
            }
        }
        binding.deleteImage.setOnClickListener {
            binding.contentEdit.setText("")
        }
        binding.searchText.setOnClickListener {
            keyword = binding.contentEdit.text.toString().trim()
            DisplayUtil.hideSoftInputFromWindow(this)
            // No search call here; the request comes from the refresh listener above when the
            // layout refreshes, which also sets loadType to 200.
            binding.refreshLayout.autoRefresh()
        }

        // Needs adapter already assigned, since it sets callbacks on it.
        setAdapterOrderAction()

    }

    /**
     * 设置adapter中 订单操作点击事件
     */
    private fun setAdapterOrderAction() {
        // Cancel is only acted on for item type 1 (status "0"); other types ignore the tap.
        adapter.cancelOrderAction = { itemType, orderSn ->
            if (itemType == 1) {
                PopupHelper.showConfirmDialog(this, "提示", "是否确认取消该订单？", onConfirm = {
                    cancelOrderPresenter.cancelOrder(orderSn)
                })
            }
        }
        // Receipt confirmation is only acted on for item type 3 (status "2").
        adapter.receiveOrderAction = { itemType, orderSn ->
            if (itemType == 3) {
                PopupHelper.showConfirmDialog(this, "提示", "确认收货后货款将结算给商家,是否确认收货？", onConfirm = {
                    receiverOrderPresenter.receiveOrder(orderSn)
                })
            }
        }

        // Delete has no item-type check; any row that invokes it gets the dialog.
        adapter.deleteOrderAction = { _, orderSn ->
            PopupHelper.showConfirmDialog(this, "确认删除订单？",
                    "删除订单之后可从电脑端订单回收站恢复",
                    onConfirm = {
                        deleteOrderPresenter.deleteOrder(orderSn)
                    })
        }
    }

    override fun hideProgress() {
        super.hideProgress()
        // Any loadType other than 200, including the initial 0, is finished as a load-more.
        if (loadType == 200) {
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
        }
    }
    override fun showSearchOrderList(datas: PageInfo<OrderInfo>) {
        val orderList = ArrayList<MultipleOrderItem>()
        datas.list.forEach {
            // map order status to adapter item type, unknown statuses are skipped
            val itemType = when (it.status?: "") {
                "0" -> 1
                "1" -> 2
                "2" -> 3
                "3" -> 4
                "4" -> 0
                "5" -> 5
                "6" -> 0
                else -> -1
            }
            if (itemType != -1) {
                orderList.add(MultipleOrderItem(itemType, it))
            }
        }
        if(loadType == 200){
            // A first-page result replaces the list, so the next page to fetch is 2.
            adapter.setNewData(orderList)
            page = 2
        } else {
            adapter.addData(orderList)
            page += 1
        }
        // Example: total 25 with 20 items shown keeps load-more on; after the third page shows 25,
        // it turns off.
        binding.refreshLayout.setEnableLoadMore(datas.total > adapter.itemCount)
    }

    override fun showCancelOrderSuccess() {
        ToastUtils.showShort("取消订单成功")
        // Other order lists are told to refresh, then this list reloads page one with the current
        // keyword so the changed order's new state shows; the receive and delete handlers below do
        // the same.
        EventBus.getDefault().post(OrderListRefreshEvent())
        loadType = 200
        searchPresenter.searchOrder(keyword, 1, 10)
    }

    override fun showReceiveOrderSuccess() {
        ToastUtils.showShort("确认收货成功")
        EventBus.getDefault().post(OrderListRefreshEvent())
        loadType = 200
        searchPresenter.searchOrder(keyword, 1, 10)
    }

    override fun showDeleteOrderSuccess() {
        ToastUtils.showShort("删除订单成功")
        EventBus.getDefault().post(OrderListRefreshEvent())
        loadType = 200
        searchPresenter.searchOrder(keyword, 1, 10)
    }
}
