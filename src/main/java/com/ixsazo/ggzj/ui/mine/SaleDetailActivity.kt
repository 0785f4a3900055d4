/*
 * Shows the after-sale state of every good in an order passed in through the intent extra
 * "orderInfo". Each row is a single text: name and spec on the first line, then either 未申请售后 or
 * the refund state, amount and reason.
 */
package com.ixsazo.ggzj.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.data.good.OrderGood
import com.ixsazo.ggzj.data.good.OrderInfo
import com.ixsazo.ggzj.databinding.ActivityTitleListBinding
import com.ixsazo.ggzj.utils.bind

/**
 * 售后详情：each item of the order handed over with its after-sale request.
 */
class SaleDetailActivity : BaseActivity() {
    private lateinit var binding: ActivityTitleListBinding

    companion object {
        /**
         * Maps refund status codes to labels; a status that is not in the map shows an empty
         * label.
         */
        private val STATES = mapOf("0" to "商家处理中", "1" to "商家退款中", "2" to "退款成功", "3" to "商家拒绝退款")

        fun startActivity(context: Context, orderInfo: OrderInfo) {
            context.startActivity(Intent(context, SaleDetailActivity::class.java).putExtra("orderInfo", orderInfo))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTitleListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        binding.titleLayout.bind("售后详情")
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun initData() {
        // Without the parcelable extra, the screen keeps its title and an empty list with no
        // adapter.
        val orderInfo = intent.getParcelableExtra<OrderInfo>("orderInfo") ?: return
        binding.recyclerView.adapter = object : BaseQuickAdapter<OrderGood, BaseViewHolder>(R.layout.adapter_text_item, orderInfo.orderItemList.toMutableList()) {
            override fun convert(helper: BaseViewHolder, item: OrderGood) {
                val refund = item.orderRefund
                // Example: a good with a null spec and a refund of status "2" and amount 30 reads
                // "name \n退款成功  退款金额￥30\n原因：" followed by the reason.
                helper.setText(R.id.itemText, "${item.productName} ${item.productSpecName ?: ""}\n" +
                        if (refund == null) "未申请售后" else "${STATES[refund.status] ?: ""}  退款金额￥${refund.amount}\n原因：${refund.reason}")
            }
        }
    }
}
