/*
 * Lists sale periods in a horizontal strip and the goods of the selected period below it. initData
 * loads the periods and selects the first one. Every selection, whether from that load or from a
 * tap, goes through selectPeriod, which highlights the tab and fetches that period's goods.
 * PeriodAdapter.selected is the state that both the tab highlight and the reply check read.
 */
package com.ixsazo.ggzj.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.good.GoodPromotionInfo
import com.ixsazo.ggzj.data.home.LimitPurchasePeriodInfo
import com.ixsazo.ggzj.databinding.LayoutTitleWhiteBinding
import com.ixsazo.ggzj.model.HomeModel
import com.ixsazo.ggzj.ui.common.GoodsDetailActivity
import com.ixsazo.ggzj.utils.bind
import com.ixsazo.ggzj.utils.parsePrice
import com.ixsazo.ggzj.utils.setPrice

/**
 * 限时抢购：特卖时段，及所选时段的商品
 */
class LimitPurchaseActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, LimitPurchaseActivity::class.java))
        }
    }

    private val periodAdapter = PeriodAdapter()
    private val goodAdapter = GoodAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_limit_purchase)
    }

    override fun initUI() {
        LayoutTitleWhiteBinding.bind(findViewById(R.id.titleLayout)).bind("限时抢购")
        val periodRecyclerView = findViewById<RecyclerView>(R.id.periodRecyclerView)
        periodRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        periodRecyclerView.adapter = periodAdapter
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = goodAdapter
        // A tapped tab takes the same path as the first selection.
        periodAdapter.setOnItemClickListener { _, _, position -> selectPeriod(position) }
        goodAdapter.setOnItemClickListener { _, _, position ->
            GoodsDetailActivity.startActivity(this, goodAdapter.data[position].id ?: "")
        }
    }

    override fun initData() {
        HomeModel.getGoodPromotionPeriod(object : JsonCallback<ResponseData<List<LimitPurchasePeriodInfo>>>(
            object : TypeToken<ResponseData<List<LimitPurchasePeriodInfo>>>() {}) {
            override fun onSuccess(data: ResponseData<List<LimitPurchasePeriodInfo>>) {
                if (isFinishing) return
                if (!data.isSuccess) return showError(data.errmsg)
                periodAdapter.setNewData(data.result)
                // A selection happens only when at least one period came back; with none, the
                // goods list stays empty.
                if (periodAdapter.data.isNotEmpty()) selectPeriod(0)
            }

            override fun onError(errcode: Int, errmsg: String?) {
                showError(errmsg)
            }
        })
    }

    /**
     * position must be a valid index into periodAdapter.data.
     */
    private fun selectPeriod(position: Int) {
        periodAdapter.selected = position
        // A full redraw is needed because both the old tab and the new tab change their selected
        // state.
        periodAdapter.notifyDataSetChanged()
        // The period text is parsed as an integer; null or non-numeric text becomes -1, so "3"
        // sends 3 and "a" sends -1.
        val period = periodAdapter.data[position].period?.toIntOrNull() ?: -1
        // Only page 1, with up to 100 goods, is fetched for each period.
        HomeModel.getGoodPromotion(period, 1, 100, object : JsonCallback<ResponseData<PageInfo<GoodPromotionInfo>>>(
            object : TypeToken<ResponseData<PageInfo<GoodPromotionInfo>>>() {}) {
            override fun onSuccess(data: ResponseData<PageInfo<GoodPromotionInfo>>) {
                if (isFinishing) return
                // Drops a late reply for a tab that is no longer selected: if the user taps tab 0
                // and then tab 1, and tab 0's goods arrive last, selected is 1 and those goods are
                // ignored.
                if (periodAdapter.selected != position) return
                if (data.isSuccess) goodAdapter.setNewData(data.result?.list) else showError(data.errmsg)
            }

            override fun onError(errcode: Int, errmsg: String?) {
                showError(errmsg)
            }
        })
    }

    private class PeriodAdapter : BaseQuickAdapter<LimitPurchasePeriodInfo, BaseViewHolder>(R.layout.adapter_tab_text, null) {
        /**
         * Index of the highlighted tab, starting with the first.
         */
        var selected = 0

        override fun convert(helper: BaseViewHolder, item: LimitPurchasePeriodInfo) {
            helper.setText(android.R.id.text1, "${item.startTime ?: ""}场")
            // adapterPosition matches the data index because this adapter adds no header.
            helper.itemView.isSelected = helper.adapterPosition == selected
        }
    }

    private class GoodAdapter : BaseQuickAdapter<GoodPromotionInfo, BaseViewHolder>(R.layout.adapter_time_purchase, null) {
        override fun convert(helper: BaseViewHolder, item: GoodPromotionInfo) {
            GlideHelper.loadImage(mContext, helper.getView<ImageView>(R.id.goodImage), item.imageUrl)
            helper.setText(R.id.nameText, item.name)
            // The new price comes from promotionPrice and the old price from surfacePrice; a
            // missing price passes an empty string to setPrice.
            helper.getView<TextView>(R.id.newPriceText).setPrice(item.promotionPrice?.parsePrice() ?: "", 12, 18)
            helper.getView<TextView>(R.id.oldPriceText).setPrice(item.surfacePrice?.parsePrice() ?: "", 12, 12, true)
        }
    }
}
