/*
 * Shows the tracking entries of one order. initData builds the order-detail presenter with this
 * view and GoodModel, registers it through addPresenter and asks for the order named by the
 * "orderSn" extra. The presenter answers through showOrderDetail, which fills the title and the
 * list built in initUI.
 */
package com.ixsazo.ggzj.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.contract.good.GetOrderDetailContract
import com.ixsazo.ggzj.data.good.DeliveryInfo
import com.ixsazo.ggzj.data.good.OrderDetail
import com.ixsazo.ggzj.databinding.ActivityTitleListBinding
import com.ixsazo.ggzj.model.GoodModel
import com.ixsazo.ggzj.presenter.good.GetOrderDetailPresenter
import com.ixsazo.ggzj.utils.bind
import com.ixsazo.ggzj.view.RVEmptyView

/**
 * 物流信息：the order's courier and every tracking entry, newest first as the order holds them.
 */
class LogisticsInfoActivity : BaseActivity(), GetOrderDetailContract.View {
    private lateinit var binding: ActivityTitleListBinding
    /**
     * Created in initUI; showOrderDetail relies on initUI having run first.
     */
    private lateinit var adapter: BaseQuickAdapter<DeliveryInfo, BaseViewHolder>

    companion object {
        fun startActivity(context: Context, orderSn: String) {
            context.startActivity(Intent(context, LogisticsInfoActivity::class.java).putExtra("orderSn", orderSn))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTitleListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        binding.titleLayout.bind("物流信息")
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = object : BaseQuickAdapter<DeliveryInfo, BaseViewHolder>(R.layout.adapter_text_item, null) {
            override fun convert(helper: BaseViewHolder, item: DeliveryInfo) {
                // Each row shows the entry's text with its time on a second line.
                helper.setText(R.id.itemText, "${item.context}\n${item.ftime}")
            }
        }
        adapter.emptyView = RVEmptyView(this).apply { setEmptyText("暂无物流信息") }
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        // A missing orderSn extra is sent as an empty string.
        GetOrderDetailPresenter(this, GoodModel).also { addPresenter(it) }.getOrderDetail(intent.getStringExtra("orderSn") ?: "")
    }

    override fun showOrderDetail(detail: OrderDetail) {
        // The courier's name goes in brackets; with no name, the title reads 物流信息（）.
        binding.titleLayout.tvTitle.text = "物流信息（${detail.deliveryCompany ?: ""}）"
        // toMutableList copies the entries into a new list for the adapter; a null list clears the
        // list and shows the empty view.
        adapter.setNewData(detail.deliveryInfo?.toMutableList())
    }
}
