/*
 * Shows a merchant's orders as a paged, pull-to-refresh list, either every order or only the order
 * type passed in the fragment arguments. Refresh, load-more, keyword search and EventBus refresh
 * events all ask GetBusinessOrderListPresenter for a page. The loadType and page fields decide
 * whether showOrderList replaces or appends rows and which indicator hideProgress closes. The
 * inner BusinessOrderAdapter gives each order one of six layouts and wires its buttons to chat,
 * detail screens, price edits, shipping, balance reminders and refund handling. Price edits and
 * refunds report back through showModifySuccess and showRefundSuccess, which reload the list, and
 * each row nests a GoodAdapter for its goods.
 */
package com.ixsazo.ggzj.ui.mine.business.order

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseFragment
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.MyApplication
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.contract.business.ModifyOrderPriceContract
import com.ixsazo.ggzj.contract.business.order.BusinessRefundContract
import com.ixsazo.ggzj.contract.business.order.GetBusinessOrderListContract
import com.ixsazo.ggzj.data.business.BusinessOrderInfo
import com.ixsazo.ggzj.data.business.BusinessOrderItem
import com.ixsazo.ggzj.data.business.MultipleBusinessOrderItem
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.event.BusinessOrderRefreshEvent
import com.ixsazo.ggzj.databinding.FragmentBusinessOrderBinding
import com.ixsazo.ggzj.manager.IMManager
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.model.BusinessModel
import com.ixsazo.ggzj.presenter.business.ModifyOrderPricePresenter
import com.ixsazo.ggzj.presenter.business.order.BusinessRefundPresenter
import com.ixsazo.ggzj.presenter.business.order.GetBusinessOrderListPresenter
import com.ixsazo.ggzj.ui.common.GoodCustomerServiceActivity
import com.ixsazo.ggzj.ui.common.GoodsDetailActivity
import com.ixsazo.ggzj.utils.SpanUtils
import com.ixsazo.ggzj.view.RVEmptyView
import com.ixsazo.ggzj.ui.mine.business.view.EditOrderPricePopup
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Describe:商家订单
 */
class BusinessOrderFragment : BaseFragment(), GetBusinessOrderListContract.View,
    BusinessRefundContract.View, ModifyOrderPriceContract.View {
    /**
     * Created in initUI and reused for every page: a refresh swaps its whole data set and a
     * load-more appends to it.
     */
    private lateinit var adapter: BusinessOrderAdapter
    /**
     * This presenter and the other two are built in initData and passed to addPresenter, so the
     * base fragment holds all three.
     */
    private lateinit var orderListPresenter: GetBusinessOrderListPresenter
    private lateinit var presenter: BusinessRefundPresenter
    private lateinit var modifyPricePresenter: ModifyOrderPricePresenter
    /**
     * Set in onCreateView; every later callback goes through this binding to reach the list and
     * the refresh layout.
     */
    private lateinit var binding: FragmentBusinessOrderBinding
    private var orderType = ""  //传空字符串说明是查全部
    /**
     * The last search keyword. Every later refresh and load-more sends it, so a search stays in
     * force until doSearch is called with another keyword.
     */
    private var keyword=""
    /**
     * The next page a load-more will request. It is 1 at first, and showOrderList sets it to 2
     * after a refresh and adds 1 after each load-more, so after two load-mores it is 4.
     */
    private var page = 1
    /**
     * Tells showOrderList and hideProgress which kind of load just returned: 200 is a refresh or
     * search, 100 is a load-more. The starting 0 is treated like a load-more.
     */
    private var loadType = 0

    companion object {
        /**
         * Puts the type into the arguments Bundle under "orderType", where initUI reads it back.
         * The default empty string means all orders.
         */
        fun newInstance(orderType: String = "") =
            BusinessOrderFragment().apply {
                arguments = Bundle().apply {
                    putString("orderType", orderType)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view is inflated from the fragment's own layoutInflater and is not attached to
        // container. The root is returned for the framework to attach.
        binding = FragmentBusinessOrderBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initUI() {
        // The check keeps a second initUI call from registering twice. The one unregister call is
        // in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The refresh listener and showOrderList read this value to choose the query and the row
        // layout, so it has to be read before the first load.
        orderType = arguments?.getString("orderType", "") ?: ""
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = BusinessOrderAdapter(null)
        binding.recyclerView.adapter = adapter
        // The adapter shows this view when its data is empty, for example after a refresh that
        // returns no orders.
        adapter.emptyView = RVEmptyView(context!!).apply { setEmptyText("暂无订单") }
    }

    override fun initData() {
        // All three presenters share BusinessModel as their data source. This fragment is the view
        // callback for each of them.
        orderListPresenter = GetBusinessOrderListPresenter(this, BusinessModel)
        presenter = BusinessRefundPresenter(this, BusinessModel)
        modifyPricePresenter = ModifyOrderPricePresenter(this, BusinessModel)
        addPresenter(modifyPricePresenter)
        addPresenter(presenter)
        addPresenter(orderListPresenter)
        // A refresh always asks for page 1 with 10 rows. Setting loadType to 200 makes
        // showOrderList replace the rows and hideProgress call finishRefresh.
        binding.refreshLayout.setOnRefreshListener {
            loadType = 200
            orderListPresenter.getOrderList(keyword,orderType, 1, 10)
        }
        // A load-more asks for the page stored in page. With loadType at 100, showOrderList
        // appends the rows and hideProgress calls finishLoadMore.
        binding.refreshLayout.setOnLoadMoreListener {
            loadType = 100
            orderListPresenter.getOrderList(keyword,orderType, page, 10)
        }
        // Starts the refresh animation, which fires the refresh listener above, so the first page
        // loads when the screen opens.
        binding.refreshLayout.autoRefresh()
    }

     /**
      * Saves the keyword for later pages and reloads page 1 in the same way as a refresh, so the
      * results replace the current list. It calls the presenter directly rather than autoRefresh.
      */
     fun doSearch(keyword: String){
         this.keyword=keyword
         loadType = 200
         orderListPresenter.getOrderList(keyword,orderType, 1, 10)
    }



    override fun showRefundSuccess() {
        ToastUtils.showShort("确认退款成功")
        // The list reload waits 500 ms after the toast so the refreshed list reflects the
        // confirmed refund.
        MyApplication.mainHandler.postDelayed({
            binding.refreshLayout.autoRefresh()
        }, 500L)
    }

    override fun showModifySuccess() {
        ToastUtils.showShort("修改价格成功")
        // A successful price change reloads from page 1, so the edited order shows its new
        // amounts.
        binding.refreshLayout.autoRefresh()
    }


    override fun hideProgress() {
        super.hideProgress()
        // Any loadType other than 200 ends the load-more animation. A search also uses 200, so it
        // ends the refresh animation even when no refresh was started.
        if (loadType == 200) {
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
        }
    }

    override fun showOrderList(datas: PageInfo<BusinessOrderInfo>) {
        // The rows built here are either the new full list or the next chunk to append, depending
        // on loadType.
        var list = mutableListOf<MultipleBusinessOrderItem>()
        // 列表类型 0:全部 1:待付款 2:待发货 3:待收货 4:待评价 5:售后, -1:不显示
        if (orderType == "") {
            // On the all-orders tab the layout comes from each order's status. For example, status
            // "0" uses layout 1 with the modify-price button, while "4" and "6" both use the
            // generic layout 0.
            datas.list.forEach { info ->
                val itemType = when (info.status) {
                    "0" -> 1
                    "1" -> 2
                    "2" -> 3
                    "3" -> 4
                    "4" -> 0
                    "5" -> 5
                    "6" -> 0
                    else -> -1
                }
                // Orders whose status is not listed get -1 and are left out, so a page can add
                // fewer than 10 rows.
                if (itemType != -1) {
                    list.add(MultipleBusinessOrderItem(itemType, info))
                }
            }
        } else {
            // On a single-type tab every order uses the same layout, chosen from the tab's type
            // rather than from each order's status.
            val itemType = when (orderType) {
                "0" -> 1
                "1" -> 2
                "2" -> 3
                "3" -> 4
                "5" -> 5
                else -> -1
            }
            list = datas.list.map { MultipleBusinessOrderItem(itemType, it) }.toMutableList()
        }

        // Replacing the data after a refresh sets page to 2, the next page a load-more will
        // request. Appending moves page on by one.
        if (loadType == 200) {
            adapter.setNewData(list)
            page = 2
        } else {
            adapter.addData(list)
            page += 1
        }
        // Load-more stays on while the server total is larger than the adapter's count. For
        // example, with a total of 25, the first page of 10 leaves it on, and the third page,
        // bringing the count to 25, turns it off.
        binding.refreshLayout.setEnableLoadMore(datas.total > adapter.itemCount)
    }

    /**
     * Any BusinessOrderRefreshEvent posted on the default bus reloads the list on the main thread.
     * The event's contents are not used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBusinessOrderRefreshEvent(event: BusinessOrderRefreshEvent) {
        binding.refreshLayout.autoRefresh()
    }

    override fun onDestroy() {
        // Balances the register call in initUI so the bus stops delivering events to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * An inner class, so its row handlers can use the fragment's presenters and context. Each
     * row's layout is chosen by the itemType set in showOrderList.
     */
    inner class BusinessOrderAdapter(data: MutableList<MultipleBusinessOrderItem>?) :
        BaseMultiItemQuickAdapter<MultipleBusinessOrderItem, BaseViewHolder>(data) {

        /**
         * Links each item type from showOrderList to a layout. Each handler below relies on the
         * view ids in its own layout.
         */
        init {
            addItemType(
                1,
                R.layout.adapter_business_to_be_pay
            )
            addItemType(
                2,
                R.layout.adapter_business_to_be_delivered
            )
            addItemType(
                3,
                R.layout.adapter_business_to_be_received
            )
            addItemType(
                4,
                R.layout.adapter_business_to_be_comment
            )
            addItemType(
                5,
                R.layout.adapter_business_refund
            )
            addItemType(
                0,
                R.layout.adapter_business_order_all
            )
        }

        /**
         * Sends each row to the handler for its view type. The view holder may be a recycled one,
         * so every handler sets all of its texts and listeners again.
         */
        override fun convert(helper: BaseViewHolder, item: MultipleBusinessOrderItem) {
            val orderInfo = item.orderInfo
            when (helper.itemViewType) {
                0 -> {
                    handleToAll(mContext, orderInfo, helper)
                }
                1 -> {
                    handleToBePay(mContext, orderInfo, helper)
                }
                2 -> {
                    handleToBeDelivered(mContext, orderInfo, helper)
                }
                3 -> {
                    handleToReceived(mContext, orderInfo, helper)
                }
                4 -> {
                    handleToComment(mContext, orderInfo, helper)
                }
                5 -> {
                    handleToRefund(mContext, orderInfo, helper)
                }
            }
        }


        /**
         * Fills an unpaid order row. This is the only layout with a modify-price button, and it
         * labels payAmount as the amount still due.
         */
        private fun handleToBePay(
            context: Context,
            orderInfo: BusinessOrderInfo,
            helper: BaseViewHolder
        ) {
            helper.setText(R.id.orderSnText, "订单编号：${orderInfo.orderSn}")
            helper.setText(R.id.createTimeText, "创建时间：${orderInfo.createTime}")
            // For freight type "1" the freight figure is replaced by a pay-on-delivery note. Any
            // other value shows freightAmount.
            if (orderInfo.freightType == "1") { //到付不显示邮费
                helper.setText(
                    R.id.priceInfoText,
                    "总价￥${orderInfo.totalAmount}   货到支付运费"
                )
            } else {
                helper.setText(
                    R.id.priceInfoText,
                    "总价￥${orderInfo.totalAmount}  运费￥${orderInfo.freightAmount}"
                )
            }

            helper.setText(R.id.needPayText, "需付款￥${orderInfo.payAmount}")
            // Every handler wires the contact button to toChat, which opens a chat with the
            // order's buyer.
            helper.getView<View>(R.id.contactText).setOnClickListener {
                toChat(orderInfo)
            }
            val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
            recyclerView.layoutManager = LinearLayoutManager(context)
            // A new GoodAdapter is created each time a row is bound, so a recycled row's nested
            // list never keeps the previous order's goods.
            val goodAdapter = GoodAdapter(null)
            recyclerView.adapter = goodAdapter
            goodAdapter.setNewData(orderInfo.orderItemList)

            helper.getView<TextView>(R.id.detailText).setOnClickListener {
                BusinessOrderPayDetailActivity.startActivity(context, orderInfo.orderSn ?: "")
            }
            // Each tap creates a new popup. The entered price goes to modifyPricePresenter, and on
            // success showModifySuccess reloads the list.
            helper.getView<TextView>(R.id.modifyPriceText).setOnClickListener {
              val  popup = EditOrderPricePopup(context)
                popup.resultCallback = {  price ->
                    modifyPricePresenter.modifyOrderPrice(orderInfo.orderSn ?: "", price)
                }
                XPopup.Builder(context).asCustom(popup).show()
            }
        }

        /**
         * Fills an order waiting to be shipped. The ship button leads to BusinessDeliverActivity,
         * and the detail button opens the detail screen with mode 1.
         */
        private fun handleToBeDelivered(
            context: Context,
            orderInfo: BusinessOrderInfo,
            helper: BaseViewHolder
        ) {
            helper.setText(R.id.orderSnText, "订单编号：${orderInfo.orderSn}")
            helper.setText(R.id.createTimeText, "创建时间：${orderInfo.createTime}")
            if (orderInfo.freightType == "1") { //到付不显示邮费
                helper.setText(
                    R.id.priceInfoText,
                    "总价￥${orderInfo.totalAmount}   货到支付运费"
                )
            } else {
                helper.setText(
                    R.id.priceInfoText,
                    "总价￥${orderInfo.totalAmount}  运费￥${orderInfo.freightAmount}"
                )
            }

            helper.setText(R.id.needPayText, "实付款￥${orderInfo.payAmount}")
            helper.getView<View>(R.id.contactText).setOnClickListener {
                toChat(orderInfo)
            }

            helper.getView<View>(R.id.sendText).setOnClickListener {
                // When balanceAmount is above zero, the merchant must first confirm a warning
                // dialog before the shipping screen opens. A null balance counts as 0.00 and goes
                // straight to shipping.
                if ((orderInfo.balanceAmount ?: 0.00) > 0) {
                    PopupHelper.showConfirmDialog(
                        context,
                        "温馨提示",
                        "买家余款还未结清，请确认是否线下支付，确认发货后，后续产生的任何交易风险与平台无关！",
                        onConfirm = {
                            BusinessDeliverActivity.startActivity(context, orderInfo.orderSn ?: "")
                        })

                } else {
                    BusinessDeliverActivity.startActivity(context, orderInfo.orderSn ?: "")
                }
            }
            helper.getView<View>(R.id.detailText).setOnClickListener {
                BusinessOrderDetailActivity.startActivity(
                    context,
                    orderInfo.orderSn ?: "",
                    1
                )
            }
            val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
            recyclerView.layoutManager = LinearLayoutManager(context)
            val goodAdapter = GoodAdapter(null)
            recyclerView.adapter = goodAdapter
            goodAdapter.setNewData(orderInfo.orderItemList)
        }

        /**
         * Fills a shipped order that the buyer has not yet received. It offers logistics details
         * (detail mode 2), a screen to update shipping, and a payment reminder when a balance is
         * still owed.
         */
        private fun handleToReceived(
            context: Context,
            orderInfo: BusinessOrderInfo,
            helper: BaseViewHolder
        ) {
            helper.setText(R.id.orderSnText, "订单编号：${orderInfo.orderSn}")
            helper.setText(R.id.createTimeText, "创建时间：${orderInfo.createTime}")
            if (orderInfo.freightType == "1") { //到付不显示邮费
                helper.setText(
                    R.id.priceInfoText,
                    "总价￥${orderInfo.totalAmount}   货到支付运费"
                )
            } else {
                helper.setText(
                    R.id.priceInfoText,
                    "总价￥${orderInfo.totalAmount}  运费￥${orderInfo.freightAmount}"
                )
            }
            helper.setText(R.id.needPayText, "实付款￥${orderInfo.payAmount}")
            helper.getView<View>(R.id.contactText).setOnClickListener {
                toChat(orderInfo)
            }
            helper.getView<View>(R.id.logisticsText).setOnClickListener {
                BusinessOrderDetailActivity.startActivity(
                    context,
                    orderInfo.orderSn ?: "",
                    2
                )
            }
            helper.getView<View>(R.id.updateDeliverText).setOnClickListener {
                UpdateBusinessDeliverActivity.startActivity(context, orderInfo.orderSn ?: "")
            }
            // The visibility is set in both branches because the holder may be recycled from a row
            // that showed the reminder.
            val balanceTipText = helper.getView<TextView>(R.id.balanceTipText)
            if ((orderInfo.balanceAmount ?: 0.00) > 0) {
                balanceTipText.visibility = View.VISIBLE
                balanceTipText.setOnClickListener {
                    // This calls BusinessModel directly instead of going through a presenter. Both
                    // the success and the error result are reported only by a toast, and the list
                    // is not reloaded.
                    BusinessModel.balanceTip(
                        orderInfo.orderSn ?: "",
                        object : JsonCallback<ResponseData<Any>>(
                            object : TypeToken<ResponseData<Any>>() {}
                        ) {
                            override fun onSuccess(data: ResponseData<Any>) {
                                ToastUtils.showShort("催付尾款成功")
                            }

                            override fun onError(errcode: Int, errmsg: String?) {
                                ToastUtils.showShort(errmsg ?: "")
                            }
                        })
                }
            } else {
                balanceTipText.visibility = View.GONE
            }
            val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
            recyclerView.layoutManager = LinearLayoutManager(context)
            val goodAdapter = GoodAdapter(null)
            recyclerView.adapter = goodAdapter
            goodAdapter.setNewData(orderInfo.orderItemList)
        }

        /**
         * Fills an order waiting for a review. Its detail button opens the detail screen with mode
         * 3, and here payAmount is shown without the currency sign.
         */
        private fun handleToComment(
            context: Context,
            orderInfo: BusinessOrderInfo,
            helper: BaseViewHolder
        ) {
            helper.setText(R.id.orderSnText, "订单编号：${orderInfo.orderSn}")
            helper.setText(R.id.createTimeText, "创建时间：${orderInfo.createTime}")
            if (orderInfo.freightType == "1") { //到付不显示邮费
                helper.setText(
                    R.id.priceInfoText,
                    "总价￥${orderInfo.totalAmount}   货到支付运费"
                )
            } else {
                helper.setText(
                    R.id.priceInfoText,
                    "总价￥${orderInfo.totalAmount}  运费￥${orderInfo.freightAmount}"
                )
            }
            helper.setText(R.id.needPayText, "实付款${orderInfo.payAmount}")
            helper.getView<View>(R.id.contactText).setOnClickListener {
                toChat(orderInfo)
            }
            helper.getView<View>(R.id.detailText).setOnClickListener {
                BusinessOrderDetailActivity.startActivity(
                    context,
                    orderInfo.orderSn ?: "",
                    3
                )
            }
            val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
            recyclerView.layoutManager = LinearLayoutManager(context)
            val goodAdapter = GoodAdapter(null)
            recyclerView.adapter = goodAdapter
            goodAdapter.setNewData(orderInfo.orderItemList)
        }

        /**
         * Fills an after-sale order. The tip text and the state button are driven by the refund
         * status of the first goods item.
         */
        private fun handleToRefund(
            context: Context,
            orderInfo: BusinessOrderInfo,
            helper: BaseViewHolder
        ) {
            helper.setText(R.id.orderSnText, "订单编号：${orderInfo.orderSn}")
            helper.setText(R.id.createTimeText, "创建时间：${orderInfo.createTime}")
            if (orderInfo.freightType == "1") { //到付不显示邮费
                helper.setText(
                    R.id.priceInfoText,
                    "总价￥${orderInfo.totalAmount}   货到支付运费"
                )
            } else {
                helper.setText(
                    R.id.priceInfoText,
                    "总价￥${orderInfo.totalAmount}  运费￥${orderInfo.freightAmount}"
                )
            }
            helper.setText(R.id.needPayText, "实付款${orderInfo.payAmount}")
            helper.getView<View>(R.id.contactText).setOnClickListener {
                toChat(orderInfo)
            }
            val tipText = helper.getView<TextView>(R.id.tipText)
            val orderStateText = helper.getView<TextView>(R.id.orderStateText)
            // Only the first goods item's refund record sets the after-sale state. Without one,
            // the tip is cleared and the state button is hidden.
            if (orderInfo.orderItemList.isNotEmpty() && orderInfo.orderItemList[0].orderRefund != null) {
                orderStateText.visibility = View.VISIBLE
                // The check above ensures the first item and its refund record exist, so this
                // non-null assertion holds.
                val orderRefund = orderInfo.orderItemList[0].orderRefund!!
                //退款状态（0=申请退款 1=待退款 2=退款成功 3=退款拒绝）
                when (orderRefund.status) {
                    "0" -> {
                        tipText.text = "等待商家处理"
                        orderStateText.text = "去处理"
                        orderStateText.setTextColor(Color.WHITE)
                        orderStateText.setBackgroundResource(R.drawable.bg_main_color_round)
                        orderStateText.setOnClickListener {
                            BusinessRefundActivity.startActivity(context, orderInfo)
                        }
                    }
                    "1" -> {
                        tipText.text = "等待商家确认退款"
                        orderStateText.text = "确认退款"
                        orderStateText.setTextColor(Color.WHITE)
                        orderStateText.setBackgroundResource(R.drawable.bg_main_color_round)
                        orderStateText.setOnClickListener {
                            // The refund goes through only after the dialog is confirmed. It sends
                            // the refund record id with an empty string and "2", and on success
                            // showRefundSuccess reloads the list.
                            PopupHelper.showConfirmDialog(
                                context,
                                "提示",
                                "确认退款吗？",
                                onConfirm = {
                                    presenter.businessRefund(
                                        (orderInfo.orderItemList[0].orderRefund)!!.id ?: "",
                                        "",
                                        "2"
                                    )
                                })
                        }

                    }
                    "2" -> {
                        tipText.text = "退款成功"
                        orderStateText.text = "售后详情"
                        orderStateText.setTextColor(Color.parseColor("#666666"))
                        orderStateText.setBackgroundResource(R.drawable.bg_round_rectangle_grey_border)
                        orderStateText.setOnClickListener {
                            BusinessRefundDetailActivity.startActivity(context, orderInfo)
                        }
                    }
                    "3" -> {
                        tipText.text = "已拒绝退款"
                        orderStateText.text = "重新处理"
                        orderStateText.setTextColor(Color.WHITE)
                        orderStateText.setBackgroundResource(R.drawable.bg_main_color_round)
                        orderStateText.setOnClickListener {
                            BusinessRefundActivity.startActivity(context, orderInfo)
                        }
                    }
                }
            } else {
                tipText.text = ""
                orderStateText.visibility = View.GONE
                orderStateText.setOnClickListener(null)
            }
            val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
            recyclerView.layoutManager = LinearLayoutManager(context)
            val goodAdapter = GoodAdapter(null)
            recyclerView.adapter = goodAdapter
            goodAdapter.setNewData(orderInfo.orderItemList)
        }

        /**
         * Fills the generic layout 0, used on the all-orders tab for statuses "4" and "6". It has
         * only the contact and detail buttons, and the detail opens with mode 3.
         */
        private fun handleToAll(
            context: Context,
            orderInfo: BusinessOrderInfo,
            helper: BaseViewHolder
        ) {
            helper.setText(R.id.orderSnText, "订单编号：${orderInfo.orderSn}")
            helper.setText(R.id.createTimeText, "创建时间：${orderInfo.createTime}")
            if (orderInfo.freightType == "1") { //到付不显示邮费
                helper.setText(
                    R.id.priceInfoText,
                    "总价￥${orderInfo.totalAmount}   货到支付运费"
                )
            } else {
                helper.setText(
                    R.id.priceInfoText,
                    "总价￥${orderInfo.totalAmount}  运费￥${orderInfo.freightAmount}"
                )
            }
            helper.setText(R.id.needPayText, "实付款￥${orderInfo.payAmount}")
            helper.getView<View>(R.id.contactText).setOnClickListener {
                toChat(orderInfo)
            }
            helper.getView<View>(R.id.orderDetailText).setOnClickListener {
                BusinessOrderDetailActivity.startActivity(
                    context,
                    orderInfo.orderSn ?: "",
                    3
                )
            }
            val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
            recyclerView.layoutManager = LinearLayoutManager(context)
            val goodAdapter = GoodAdapter(null)
            recyclerView.adapter = goodAdapter
            goodAdapter.setNewData(orderInfo.orderItemList)
        }

        /**
         * Opens a chat with the order's buyer, using orderInfo.userId as the chat id and nickname
         * as the title.
         */
        fun toChat(orderInfo: BusinessOrderInfo) {
            if (UserManager.isLogin()) {
                // If the app user is logged in but IM is not, this starts a quiet IM login and
                // returns without opening the chat, so the merchant has to tap again. If the app
                // user is not logged in, the IM check is skipped and the chat opens.
                if (!IMManager.isLogin()) {    //腾讯云im未登录,先登录
                    IMManager.loginQuiet()
                    return
                }
            }
            // The ChatInfo is built new on each call and passed straight to
            // GoodCustomerServiceActivity, together with the fragment's context.
            val chatInfo = ChatInfo()
            chatInfo.type = 1 //单聊
            chatInfo.id = orderInfo.userId
            chatInfo.chatName = orderInfo.nickname
            GoodCustomerServiceActivity.startActivity(
                context!!,
                chatInfo,
                null
            )
        }


    }

    /**
     * Lists the goods of one order inside a parent row. It is private and is only created by the
     * row handlers above.
     */
    private class GoodAdapter(data: MutableList<BusinessOrderItem>?) :
        BaseQuickAdapter<BusinessOrderItem, BaseViewHolder>(R.layout.adapter_business_order_good, data) {

        override fun convert(helper: BaseViewHolder, item: BusinessOrderItem) {
            val imageView = helper.getView<ImageView>(R.id.imageView)
            GlideHelper.loadImage(mContext, imageView, item.productSpecImage)
            helper.setText(R.id.goodNameText, item.productName)

            val extraServicePriceText = helper.getView<TextView>(R.id.extraServicePriceText)
            // A null extra price counts as 0.00, and an exact 0.00 hides the extra-service line so
            // it does not show a zero amount.
            val productExtraPrice = item.productExtraPrice ?: 0.00
            if (productExtraPrice == 0.00) {
                extraServicePriceText.visibility = View.GONE
            } else {
                extraServicePriceText.visibility = View.VISIBLE
                extraServicePriceText.text = "附加服务 ¥$productExtraPrice"
            }

            // The spec text shows productSpecName, and when productDiyParam is present it is added
            // in parentheses. For example, a spec "Red" with the param "L" shows "Red(L)".
            if (TextUtils.isEmpty(item.productDiyParam)) {
                helper.setText(R.id.specText, item.productSpecName)
            } else {
                helper.setText(R.id.specText, "${item.productSpecName}(${item.productDiyParam})")
            }

            // Builds a three-part text: unit price and quantity on separate lines, then a smaller
            // grey label followed by the item's total amount.
            helper.setText(
                R.id.priceText,
                SpanUtils().append("¥ ${item.productPrice}\nx${item.productQuantity}\n")
                    .append("总金额 ").setFontSize(12, true)
                    .setForegroundColor(Color.parseColor("#666666"))
                    .append("¥${item.totalAmount}")
                    .setForegroundColor(Color.parseColor("#666666"))
                    .create()
            )
            // Tapping the image opens the product detail screen for this item's productId.
            imageView.setOnClickListener {
                GoodsDetailActivity.startActivity(mContext, item.productId)
            }
        }
    }


}
