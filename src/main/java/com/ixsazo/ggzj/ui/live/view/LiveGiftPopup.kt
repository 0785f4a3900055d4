/*
 * A bottom list of gifts. The title shows TCAudienceActivity.myCoinBalance, and each row shows a
 * gift's name and coin price. Tapping a row closes the popup and passes that gift to
 * sendGiftBlock. The action button is relabelled and made visible as a recharge entry that closes
 * the popup and calls rechargeBlock.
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
import com.ixsazo.ggzj.data.live.LiveGiftInfo
import com.ixsazo.ggzj.ui.live.xiaozhibo.main.ui.TCAudienceActivity
import com.lxj.xpopup.core.BottomPopupView

/**
 * 送礼物：点一个礼物送出；余额不足时去充值
 */
@SuppressLint("ViewConstructor")
class LiveGiftPopup(context: Context, private val list: List<LiveGiftInfo>) : BottomPopupView(context) {
    var sendGiftBlock: (LiveGiftInfo) -> Unit = {}
    var rechargeBlock: () -> Unit = {}

    override fun getImplLayoutId() = R.layout.popup_live_list

    override fun onCreate() {
        super.onCreate()
        // A null balance is shown as 0, not as the text null.
        findViewById<TextView>(R.id.titleText).text = "余额：${TCAudienceActivity.myCoinBalance ?: 0}广告币"
        // The adapter gets a mutable copy, but clicks index the original list. The two stay
        // aligned only because the adapter's data is never changed here.
        val adapter = object : BaseQuickAdapter<LiveGiftInfo, BaseViewHolder>(R.layout.item_live_text, list.toMutableList()) {
            override fun convert(helper: BaseViewHolder, item: LiveGiftInfo) {
                helper.setText(R.id.textView, "${item.name}  ${item.coin ?: 0}广告币")
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            dismiss()
            sendGiftBlock(list[position])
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
