/*
 * Binds a list of orders into rows whose layout depends on the item type. Types 1 to 5 and 0 each
 * get a layout in init, and convert sends each row to the matching handle method along with the
 * row's OrderInfo. Every handler fills the shop header and price lines, then wires buttons to
 * chat, refund and detail screens or to the three action callbacks the host assigns. It then
 * builds a fresh nested MyAdapter that lists the order's goods. The callbacks receive the row's
 * type number and the order serial, so the host can act and refresh; toChat and toApplyRefund are
 * shared helpers reached from several row types.
 */
package com.ixsazo.ggzj.ui.mine.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.data.good.OrderGood
import com.ixsazo.ggzj.data.good.OrderInfo
import com.ixsazo.ggzj.data.mine.MultipleOrderItem
import com.ixsazo.ggzj.manager.IMManager
import com.ixsazo.ggzj.ui.common.GoodCustomerServiceActivity
import com.ixsazo.ggzj.ui.common.GoodsDetailActivity
import com.ixsazo.ggzj.ui.mine.ConfirmOrderActivity
import com.ixsazo.ggzj.ui.mine.EvaluateGoodActivity
import com.ixsazo.ggzj.ui.mine.SaleDetailActivity
import com.ixsazo.ggzj.ui.mine.order.ApplyRefundActivity
import com.ixsazo.ggzj.ui.mine.order.OrderDetailActivity
import com.ixsazo.ggzj.utils.SpanUtils
import com.ixsazo.ggzj.view.RefundGoodPopup
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

class OrderAdapter(data: MutableList<MultipleOrderItem>?) : BaseMultiItemQuickAdapter<MultipleOrderItem, BaseViewHolder>(data) {

    /**
     * Registers one layout per item type. The when branches in convert use the same numbers, so a
     * new type needs both an entry here and a branch there.
     */
    init {
        addItemType(1, R.layout.adapter_to_be_pay)
        addItemType(2, R.layout.adapter_to_be_delivered)
        addItemType(3, R.layout.adapter_to_be_received)
        addItemType(4, R.layout.adapter_to_be_comment)
        addItemType(5, R.layout.adapter_refund)
        addItemType(0, R.layout.adapter_order_all)
    }

    /**
     * Called with the row type (1 here) and the order serial, or an empty string when orderSn is
     * null. The default does nothing until the host replaces it.
     */
    var cancelOrderAction: ((Int,String) -> Unit) = { _, _ -> }
    /**
     * Invoked from the to-be-received rows with type 3 and the order serial, or an empty string
     * when orderSn is null.
     */
    var receiveOrderAction: ((Int,String) -> Unit ) = { _, _ -> }
    /**
     * Invoked with 0, 4 or 5 depending on which row type the delete button belongs to, so the host
     * can tell which list asked for the deletion.
     */
    var deleteOrderAction: ((Int,String) -> Unit)  = { _, _ -> }

    /**
     * Picks the binder by the holder's view type. If orderInfo is null, nothing is bound for that
     * row, and a view type outside 0 to 5 matches no branch.
     */
    override fun convert(helper: BaseViewHolder, item: MultipleOrderItem) {
        val orderInfo = item.orderInfo
        when (helper.itemViewType) {
            1 -> {
                if (null != orderInfo) {
                    handleToBePay(mContext, orderInfo, helper)
                }
            }
            2 -> {
                if (null != orderInfo) {
                    handleToBeDelivered(mContext, orderInfo, helper)
                }
            }
            3 -> {
                if (null != orderInfo) {
                    handleToReceived(mContext, orderInfo, helper)
                }
            }
            4 -> {
                if (null != orderInfo) {
                    handleToComment(mContext, orderInfo, helper)
                }
            }
            5->{
                if (null != orderInfo) {
                    handleToRefund(mContext, orderInfo, helper)
                }
            }
            0 -> {
                if (null != orderInfo) {
                    handleToAll(mContext, orderInfo, helper)
                }
            }
        }
    }

    /**
     * Lists the goods of one order inside an order row. Each handler creates a new instance per
     * bind and fills it with orderItemList through setNewData.
     */
    private class MyAdapter(data: MutableList<OrderGood>?) : BaseQuickAdapter<OrderGood, BaseViewHolder>(R.layout.adapter_order_good,data) {
        override fun convert(helper: BaseViewHolder, item: OrderGood) {
            val imageView = helper.getView<ImageView>(R.id.imageView)
            GlideHelper.loadImage(mContext,imageView, item.productSpecImage)
            helper.setText(R.id.goodNameText,item.productName)
            //附加服务
            val extraServicePriceText:TextView = helper.getView(R.id.extraServicePriceText)
            // A null extra price counts as 0.0, which hides the line. For example, 5.0 shows the
            // label followed by ¥5.0, because the Double is appended with Kotlin's default
            // formatting.
            val productExtraPrice = item.productExtraPrice?:0.0
            if (productExtraPrice == 0.0){
                extraServicePriceText.visibility = View.GONE
            }else{
                extraServicePriceText.visibility = View.VISIBLE
                extraServicePriceText.text = "附加服务 ¥" + productExtraPrice
            }
            val productDiyParam = item.productDiyParam
            // With an empty or null custom parameter only the spec name shows; otherwise the
            // parameter is appended in parentheses, so spec Red with parameter XL becomes Red(XL).
            if (TextUtils.isEmpty(productDiyParam)){
                helper.setText(R.id.specText,item.productSpecName)
            }else{
                helper.setText(R.id.specText,item.productSpecName + "(" + item.productDiyParam + ")")
            }

            // Builds one span over three lines: the unit price, the quantity prefixed by x, then
            // the total label and the total amount. The font size and grey colour calls are
            // chained after the label, and the colour call again after the amount.
            helper.setText(R.id.priceText, SpanUtils().append("¥ " + item.productPrice + "\nx" + item.productQuantity + "\n").append("总金额 ").setFontSize(12,true).setForegroundColor(Color.parseColor("#666666"))
                .append("¥" + item.totalAmount).setForegroundColor(Color.parseColor("#666666")).create())
            // Only the image opens the goods detail. Taps elsewhere on the row go to whatever item
            // listener the calling handler sets, if any.
            imageView.setOnClickListener { GoodsDetailActivity.startActivity(mContext,item.productId) }

        }
    }

    /**
     * 全部
     */
    private fun handleToAll(context: Context, orderInfo: OrderInfo, helper: BaseViewHolder) {
        GlideHelper.loadImage(context,helper.getView<ImageView>(R.id.shopImage),orderInfo.logoUrl)
        helper.setText(R.id.shopNameText,orderInfo.shopName)
        helper.getView<TextView>(R.id.shopNameText).setOnClickListener(ShopNameClickListener(context,orderInfo))
        // freightType "1" replaces the freight amount with a pay-on-delivery note. Any other
        // value, including null, prints freightAmount; every handler repeats this rule.
        if(orderInfo.freightType == "1"){
            helper.setText(R.id.priceInfoText,"总价￥${orderInfo.totalAmount}   货到支付运费")
        }else{
            helper.setText(R.id.priceInfoText,"总价￥${orderInfo.totalAmount}  运费￥${orderInfo.freightAmount}")
        }
        helper.setText(R.id.needPayText,"实付款￥${orderInfo.payAmount}")

        helper.getView<View>(R.id.deleteText).setOnClickListener { deleteOrderAction.invoke(0,orderInfo.orderSn?:"") }
        helper.getView<View>(R.id.buyAgainText).setOnClickListener(BuyAgainClickListener(context,orderInfo))
        val orderStateText = helper.getView<TextView>(R.id.orderStateText)
        // Only statuses "4" and "6" set a state text. Any other status clears the text.
        when(orderInfo.status){
            "4" ->{
                orderStateText.text = "已评价"
            }
            "6" ->{
                orderStateText.text = "交易已关闭"
            }
            else ->{
                orderStateText.text = ""
            }
        }

        // The state button gets a StateButtonClickListener built from the same context and order,
        // whatever the status.
        helper.getView<TextView>(R.id.stateButton).setOnClickListener(StateButtonClickListener(context,orderInfo))

        // A new layout manager and adapter are assigned on every bind, so a recycled row never
        // keeps the goods of the order it showed before.
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val myAdapter = MyAdapter(null)
        recyclerView.adapter = myAdapter
        myAdapter.setNewData(orderInfo.orderItemList)
    }

    /**
     * 退款
     */
    private fun handleToRefund(context: Context, orderInfo: OrderInfo, helper: BaseViewHolder){
        GlideHelper.loadImage(context,helper.getView<ImageView>(R.id.shopImage),orderInfo.logoUrl)
        helper.setText(R.id.shopNameText,orderInfo.shopName)
        helper.getView<TextView>(R.id.shopNameText).setOnClickListener(ShopNameClickListener(context,orderInfo))
        if(orderInfo.freightType == "1"){
            helper.setText(R.id.priceInfoText,"总价￥${orderInfo.totalAmount}   货到支付运费")
        }else{
            helper.setText(R.id.priceInfoText,"总价￥${orderInfo.totalAmount}  运费￥${orderInfo.freightAmount}")
        }
        helper.setText(R.id.needPayText,"实付款￥${orderInfo.payAmount}  退款金额￥${orderInfo.payAmount} ")

        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val myAdapter = MyAdapter(null)
        recyclerView.adapter = myAdapter
        myAdapter.setNewData(orderInfo.orderItemList)

        //订单退款状态 0处理中 1退款中 2退款成功 3商家拒绝退款
        val orderStateText = helper.getView<TextView>(R.id.orderStateText)
        val saleDetailText = helper.getView<TextView>(R.id.saleDetailText)
        val payText = helper.getView<TextView>(R.id.payText)
        // Made visible before the status branch so that states "0", "1" and "3" show it even if a
        // recycled row had hidden it. State "2" and the no-refund case hide it again.
        payText.visibility = View.VISIBLE
        val deleteText = helper.getView<TextView>(R.id.deleteText)

        // The refund state is read only from the first good's orderRefund. If the list is empty or
        // that entry has no refund, the state text is cleared and the buttons and after-sale click
        // are removed.
        if (orderInfo.orderItemList.isNotEmpty() && orderInfo.orderItemList[0].orderRefund != null){
            // The !! holds because the condition above has already checked this entry for null.
            val orderRefundBack = orderInfo.orderItemList[0].orderRefund!!//退款信息
            when(orderRefundBack.status){
                "0" ->{
                    orderStateText.text = "商家处理中"
                    deleteText.visibility = View.GONE
                    payText.text = "联系商家"
                    payText.setOnClickListener { toChat(orderInfo) }
                }
                "1" ->{
                    orderStateText.text = "商家退款中"
                    deleteText.visibility = View.GONE
                    payText.text = "联系商家"
                    payText.setOnClickListener { toChat(orderInfo) }
                }
                "2" ->{
                    orderStateText.text = "退款成功"
                    deleteText.visibility = View.VISIBLE
                    payText.text = "钱款去向"
                    payText.visibility = View.GONE
                    payText.setOnClickListener(PayRefundClickListener(context))

                    // Only the refunded state makes the row deletable, and the host receives 5 as
                    // the row type.
                    deleteText.setOnClickListener { deleteOrderAction.invoke(5,orderInfo.orderSn?:"") }
                }
                "3" ->{
                    orderStateText.text = "商家拒绝退款"
                    deleteText.visibility = View.GONE
                    payText.text = "重新申请"
                    payText.setOnClickListener { toApplyRefund(orderInfo) }
                }
            }
            // Set for every refund status. The else branch clears it, so a recycled row cannot
            // open another order's after-sale detail.
            saleDetailText.setOnClickListener {
                SaleDetailActivity.startActivity(mContext,orderInfo)
            }
        } else {
            orderStateText.text = ""
            deleteText.visibility = View.GONE
            payText.visibility = View.GONE
            payText.setOnClickListener(null)
            saleDetailText.setOnClickListener(null)
        }
    }

    private fun handleToReceived(context: Context, orderInfo: OrderInfo, helper: BaseViewHolder) {
        GlideHelper.loadImage(context,helper.getView<ImageView>(R.id.shopImage),orderInfo.logoUrl)
        helper.setText(R.id.shopNameText,orderInfo.shopName)
        helper.getView<TextView>(R.id.shopNameText).setOnClickListener(ShopNameClickListener(context,orderInfo))
        if(orderInfo.freightType == "1"){
            helper.setText(R.id.priceInfoText,"总价￥${orderInfo.totalAmount}   货到支付运费")
        }else{
            helper.setText(R.id.priceInfoText,"总价￥${orderInfo.totalAmount}  运费￥${orderInfo.freightAmount}")
        }
        helper.setText(R.id.needPayText,"实付款￥${orderInfo.payAmount}")

        val refundTextView = helper.getView<TextView>(R.id.refundText)
        // refundType "0" shows the refund button and any other value, including null, hides it.
        // The click handler below is attached either way.
        if (orderInfo.refundType == "0"){
            refundTextView.visibility=View.VISIBLE
        }else{
            refundTextView.visibility=View.GONE
        }
        refundTextView.setOnClickListener { toApplyRefund(orderInfo) }
        helper.getView<View>(R.id.logisticsText).setOnClickListener(LogisticsClickListener(context,orderInfo))
        // Reports 3 with the order serial; confirming receipt itself is left to the host.
        helper.getView<View>(R.id.confirmText).setOnClickListener{ receiveOrderAction.invoke(3,orderInfo.orderSn?:"") }

        val balanceTextView =helper.getView<TextView>(R.id.balanceText)
        // A null balanceAmount counts as 0.0, so the balance button shows only for a positive
        // balance. For example, 12.0 shows it, while 0.0 or null hides it.
        if(orderInfo.balanceAmount?:0.0 > 0.0){
            balanceTextView.visibility = View.VISIBLE
        }else{
            balanceTextView.visibility = View.GONE
        }
        balanceTextView.setOnClickListener(BalanceClickListener(context,orderInfo))
        helper.getView<View>(R.id.contactText).setOnClickListener {
            toChat(orderInfo)
        }
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val myAdapter = MyAdapter(null)
        recyclerView.adapter = myAdapter
        myAdapter.setNewData(orderInfo.orderItemList)
        // Tapping any good opens the order detail with the order serial and the literal 2; the
        // tapped position is not used.
        myAdapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            OrderDetailActivity.startActivity(context,orderInfo.orderSn?:"",2)
        })

    }

    private fun handleToBeDelivered(context: Context, orderInfo: OrderInfo, helper: BaseViewHolder){
        val shopImage = helper.getView<ImageView>(R.id.shopImage)
        // Loads with the adapter's mContext rather than the context argument. Since convert passes
        // mContext as context, both are the same object here.
        GlideHelper.loadImage(mContext,shopImage,orderInfo.logoUrl)
        helper.setText(R.id.shopNameText,orderInfo.shopName)
        helper.getView<TextView>(R.id.shopNameText).setOnClickListener(ShopNameClickListener(context,orderInfo))
        if(orderInfo.freightType == "1"){
            helper.setText(R.id.priceInfoText,"总价￥${orderInfo.totalAmount}   货到支付运费")
        }else{
            helper.setText(R.id.priceInfoText,"总价￥${orderInfo.totalAmount}  运费￥${orderInfo.freightAmount}")
        }
        helper.setText(R.id.needPayText, "实付款￥${orderInfo.payAmount}")
        helper.getView<View>(R.id.contactText).setOnClickListener { toChat(orderInfo) }
        val refundText = helper.getView<TextView>(R.id.refundText)
        if (orderInfo.refundType == "0"){
            refundText.visibility = View.VISIBLE
        }else{
            refundText.visibility = View.GONE
        }
        refundText.setOnClickListener {  toApplyRefund(orderInfo) }

        val balanceTextView =helper.getView<TextView>(R.id.balanceText)
        if(orderInfo.balanceAmount?:0.0 > 0.0){
            balanceTextView.visibility = View.VISIBLE
        }else{
            balanceTextView.visibility = View.GONE
        }
        balanceTextView.setOnClickListener(BalanceClickListener(context,orderInfo))

        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val myAdapter = MyAdapter(null)
        recyclerView.adapter = myAdapter
        myAdapter.setNewData(orderInfo.orderItemList)
        // Item taps are handled by a DeliveredItemClickListener built from this row's context and
        // order.
        myAdapter.setOnItemClickListener(DeliveredItemClickListener(context,orderInfo))
    }
    private fun handleToBePay(context: Context, orderInfo: OrderInfo, helper: BaseViewHolder) {
        GlideHelper.loadImage(context,helper.getView<ImageView>(R.id.shopImage),orderInfo.logoUrl)
        helper.setText(R.id.shopNameText,orderInfo.shopName)
        helper.getView<TextView>(R.id.shopNameText).setOnClickListener(ShopNameClickListener(context,orderInfo))
        if(orderInfo.freightType == "1"){
            helper.setText(R.id.priceInfoText,"总价￥${orderInfo.totalAmount}   货到支付运费")
        }else{
            helper.setText(R.id.priceInfoText,"总价￥${orderInfo.totalAmount}  运费￥${orderInfo.freightAmount}")
        }
        // A positive balance relabels the amount as a prepayment instead of the amount due. The
        // figure shown is payAmount in both cases.
        if(orderInfo.balanceAmount?:0.0 > 0.0){
            helper.setText(R.id.needPayText, "预付款￥${orderInfo.payAmount}")
        }else{
            helper.setText(R.id.needPayText, "需付款￥${orderInfo.payAmount}")
        }
        helper.getView<View>(R.id.contactText).setOnClickListener { toChat(orderInfo) }
        // Reports 1 with the order serial; the host performs the cancellation.
        helper.getView<View>(R.id.cancelText).setOnClickListener { cancelOrderAction.invoke(1,orderInfo.orderSn?:"") }
        // Opens the confirm-order screen with the whole OrderInfo to continue payment.
        helper.getView<View>(R.id.payText).setOnClickListener { ConfirmOrderActivity.startActivity(mContext,orderInfo) }
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val myAdapter = MyAdapter(null)
        recyclerView.adapter = myAdapter
        myAdapter.setNewData(orderInfo.orderItemList)
    }

    /**
     * Unlike the other binders, this one sets no click listener on the shop name.
     */
    private fun handleToComment(context: Context, orderInfo: OrderInfo, helper: BaseViewHolder) {
        GlideHelper.loadImage(context,helper.getView<ImageView>(R.id.shopImage),orderInfo.logoUrl)
        helper.setText(R.id.shopNameText,orderInfo.shopName)
        if(orderInfo.freightType == "1"){
            helper.setText(R.id.priceInfoText,"总价￥${orderInfo.totalAmount}   货到支付运费")
        }else{
            helper.setText(R.id.priceInfoText,"总价￥${orderInfo.totalAmount}  运费￥${orderInfo.freightAmount}")
        }
        helper.setText(R.id.needPayText,"实付款￥${orderInfo.payAmount}")

        val balanceTextView =helper.getView<TextView>(R.id.balanceText)
        if(orderInfo.balanceAmount?:0.0 > 0.0){
            balanceTextView.visibility = View.VISIBLE
        }else{
            balanceTextView.visibility = View.GONE
        }
        balanceTextView.setOnClickListener(BalanceClickListener(context,orderInfo))
        // Reports 4 as the row type with the order serial.
        helper.getView<View>(R.id.deleteText).setOnClickListener { deleteOrderAction.invoke(4,orderInfo.orderSn?:"") }
        helper.getView<View>(R.id.buyAgainText).setOnClickListener(BuyAgainClickListener(context,orderInfo))
        // Opens the evaluation screen for the whole order, not for a single good.
        helper.getView<View>(R.id.commentButton).setOnClickListener {
            EvaluateGoodActivity.startActivity(mContext,orderInfo)
        }

        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = MyAdapter(null)
        recyclerView.adapter = adapter
        adapter.setNewData(orderInfo.orderItemList)
        // Item taps are handled by a CommentItemClickListener built from this row's context and
        // order.
        adapter.setOnItemClickListener(CommentItemClickListener(context,orderInfo))
    }

    /**
     * Picks which good to refund. An empty list shows an error toast and stops, and a single good
     * opens the refund form directly. Two or more goods open a popup, and picking one opens the
     * form for that good.
     */
    private fun toApplyRefund(orderInfo: OrderInfo){
        if (orderInfo.orderItemList.isEmpty()){
            ToastUtils.showShort("数据出错")
            return
        }

        if (orderInfo.orderItemList.size == 1){
            ApplyRefundActivity.startActivity(mContext,orderInfo,orderInfo.orderItemList[0])
            return
        }
        val builder = XPopup.Builder(mContext)
        val refundGoodPopup =
            orderInfo.orderItemList?.let {
                RefundGoodPopup(mContext,
                    it
                )
            }
        // onItemClick is assigned before show, so the first selection in the popup already reaches
        // the refund form.
        refundGoodPopup?.onItemClick={orderGood ->
            ApplyRefundActivity.startActivity(mContext,orderInfo,orderGood)
        }
        builder.asCustom(refundGoodPopup).show()
    }

    /**
     * Opens a one-to-one chat with the order's counterpart. When the IM client is not logged in,
     * it starts a quiet login and returns, so the chat opens only on a later tap. A null userId
     * also ends without opening anything.
     */
    private fun toChat(orderInfo: OrderInfo){
        //是否已登录到聊天服务器
        if(!IMManager.isLogin()){
            IMManager.loginQuiet()
            return
        }
        val userId = orderInfo.userId ?: return
        val chatInfo = ChatInfo()
        chatInfo.type = V2TIMConversation.V2TIM_C2C
        // The chat id prefers userAccount and falls back to userId when the account is null or
        // empty; the shop name becomes the chat title.
        chatInfo.id = if (orderInfo.userAccount.isNullOrEmpty()) userId else orderInfo.userAccount!!
        chatInfo.chatName = orderInfo.shopName
        GoodCustomerServiceActivity.startActivity(mContext,chatInfo,null)
    }
}
