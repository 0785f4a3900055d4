/*
 * Read-only after-sales page for a refunded order. The order is decoded from the same Gson JSON
 * extra the refund page uses, and one text shows a success heading followed by
 * BusinessRefundActivity.refundText, so both pages describe the refund the same way. Nothing is
 * loaded, so initUI and initData stay empty.
 */
package com.ixsazo.ggzj.ui.mine.business.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.ggzj.data.business.BusinessOrderInfo
import com.ixsazo.ggzj.databinding.LayoutTitleMainColorBinding
import com.ixsazo.ggzj.utils.bind

/**
 * 已退款订单的售后详情
 */
class BusinessRefundDetailActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context, orderInfo: BusinessOrderInfo) {
            context.startActivity(Intent(context, BusinessRefundDetailActivity::class.java).putExtra("orderInfo", Gson().toJson(orderInfo)))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val orderInfo = Gson().fromJson(intent.getStringExtra("orderInfo"), BusinessOrderInfo::class.java)
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        LayoutTitleMainColorBinding.inflate(layoutInflater, root, true).bind("售后详情", onBackClick = { finish() })
        // Only the order's first item appears, because refundText reads no further.
        root.addView(TextView(this).apply { text = "退款成功\n${BusinessRefundActivity.refundText(orderInfo)}" })
        setContentView(root)
    }

    override fun initUI() {
    }

    override fun initData() {
    }
}
