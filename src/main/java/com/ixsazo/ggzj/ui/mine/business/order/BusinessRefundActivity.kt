/*
 * Lets the seller agree to or refuse a buyer's refund. The order arrives as Gson JSON in the
 * intent and is decoded in onCreate, where it drives a layout built in code. Both buttons call the
 * presenter with the first item's refund id, the typed note and a status string. The presenter
 * answers through showRefundSuccess, which shows a toast, posts BusinessOrderRefreshEvent and
 * closes the page.
 */
package com.ixsazo.ggzj.ui.mine.business.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.contract.business.order.BusinessRefundContract
import com.ixsazo.ggzj.data.business.BusinessOrderInfo
import com.ixsazo.ggzj.data.event.BusinessOrderRefreshEvent
import com.ixsazo.ggzj.databinding.LayoutTitleMainColorBinding
import com.ixsazo.ggzj.model.BusinessModel
import com.ixsazo.ggzj.presenter.business.order.BusinessRefundPresenter
import com.ixsazo.ggzj.utils.bind
import org.greenrobot.eventbus.EventBus

/**
 * 处理买家的退款申请：同意（待退款）或拒绝，可附说明
 */
class BusinessRefundActivity : BaseActivity(), BusinessRefundContract.View {

    companion object {
        fun startActivity(context: Context, orderInfo: BusinessOrderInfo) {
            context.startActivity(Intent(context, BusinessRefundActivity::class.java).putExtra("orderInfo", Gson().toJson(orderInfo)))
        }

        /** 订单首个商品的退款说明 */
        fun refundText(orderInfo: BusinessOrderInfo): String {
            // Only the first item is read. With no items or no refund, every field after the order
            // number is blank; for example, 商品： is followed by nothing. The detail page reuses
            // this text.
            val item = orderInfo.orderItemList.firstOrNull()
            val refund = item?.orderRefund
            return "订单编号：${orderInfo.orderSn}\n商品：${item?.productName ?: ""}\n" +
                    "退款金额：￥${refund?.amount ?: ""}\n退款原因：${refund?.reason ?: ""}"
        }
    }

    /**
     * Assigned in initData; the button listeners read it only when clicked.
     */
    private lateinit var presenter: BusinessRefundPresenter
    lateinit var noteEdit: EditText
    lateinit var agreeButton: Button
    lateinit var refuseButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val orderInfo = Gson().fromJson(intent.getStringExtra("orderInfo"), BusinessOrderInfo::class.java)
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        LayoutTitleMainColorBinding.inflate(layoutInflater, root, true).bind("退款处理", onBackClick = { finish() })
        root.addView(TextView(this).apply { text = refundText(orderInfo) })
        noteEdit = EditText(this).apply { hint = "处理说明（选填）" }
        agreeButton = Button(this).apply { text = "同意退款" }
        refuseButton = Button(this).apply { text = "拒绝退款" }
        listOf(noteEdit, agreeButton, refuseButton).forEach { root.addView(it) }
        setContentView(root)
        // Empty when the first item carries no refund.
        val refundId = orderInfo.orderItemList.firstOrNull()?.orderRefund?.id ?: ""
        // Agree sends "1" and refuse sends "3". The note is optional and is sent as typed,
        // possibly empty.
        agreeButton.setOnClickListener { presenter.businessRefund(refundId, noteEdit.text.toString(), "1") }
        refuseButton.setOnClickListener { presenter.businessRefund(refundId, noteEdit.text.toString(), "3") }
    }

    /**
     * Empty because the whole layout is built in onCreate.
     */
    override fun initUI() {
    }

    override fun initData() {
        presenter = BusinessRefundPresenter(this, BusinessModel)
        addPresenter(presenter)
    }

    override fun showRefundSuccess() {
        ToastUtils.showShort("处理成功")
        EventBus.getDefault().post(BusinessOrderRefreshEvent())
        finish()
    }
}
