/*
 * Lists boost tiers in a bottom popup, each row showing a tier's time and coin cost. Tapping a row
 * marks it selected, closes the popup and hands the tier to payBlock. The action button becomes a
 * recharge entry that closes the popup and calls rechargeBlock.
 */
package com.ixsazo.ggzj.ui.live.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.data.live.LiveHotInfo
import com.lxj.xpopup.core.BottomPopupView

/**
 * 直播加热：选一个档位去支付，或去充值
 */
@SuppressLint("ViewConstructor")
class LiveHotPopup(context: Context, private val list: List<LiveHotInfo>) : BottomPopupView(context) {
    var rechargeBlock: () -> Unit = {}
    var payBlock: (LiveHotInfo) -> Unit = {}

    override fun getImplLayoutId() = R.layout.popup_live_list

    override fun onCreate() {
        super.onCreate()
        // The balance comes from the first tier's totalCoin, so an empty list shows 0 and the
        // other tiers' totalCoin values are not read.
        findViewById<TextView>(R.id.titleText).text = "我的广告币：${list.firstOrNull()?.totalCoin ?: 0}"
        val adapter = object : BaseQuickAdapter<LiveHotInfo, BaseViewHolder>(R.layout.item_live_text, list.toMutableList()) {
            override fun convert(helper: BaseViewHolder, item: LiveHotInfo) {
                helper.setText(R.id.textView, "加热${item.time ?: ""}  ${item.coin ?: 0}广告币")
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            list.forEachIndexed { index, info -> info.select = index == position }
            dismiss()
            payBlock(list[position])
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        findViewById<TextView>(R.id.actionText).apply {
            text = "充值"
            visibility = View.VISIBLE
            setOnClickListener {
                dismiss()
                rechargeBlock()
            }
        }
    }
}
