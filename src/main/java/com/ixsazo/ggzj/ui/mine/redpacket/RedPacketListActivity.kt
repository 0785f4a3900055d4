/*
 * Shows the received red packets with a count-and-total line above them, and lets the user claim
 * an unclaimed one. initData sends two independent requests, one for the statistics text and one
 * for the first 100 received packets. A tap fetches that packet's detail and shows it in a dialog,
 * and a successful claim calls initData again so both the totals and the list refresh. Every reply
 * first checks isDestroyed, so nothing touches views after the activity is gone.
 */
package com.ixsazo.ggzj.ui.mine.redpacket

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.common.RedPacketInfo
import com.ixsazo.ggzj.data.common.RedPacketStatistics
import com.ixsazo.ggzj.databinding.LayoutTitleWhiteBinding
import com.ixsazo.ggzj.model.CommonModel
import com.ixsazo.ggzj.utils.bind
import com.ixsazo.ggzj.view.RVEmptyView

/**
 * 我的红包: the received packets' count and total over their list (type 1, received). Tapping one
 * loads its detail; an unclaimed one ("0") can then be claimed.
 */
class RedPacketListActivity : BaseActivity() {

    companion object {
        /**
         * The packet list type for received packets, sent to getRedPacketList.
         */
        private const val TYPE_RECEIVED = 1

        fun startActivity(context: Context) {
            context.startActivity(Intent(context, RedPacketListActivity::class.java))
        }
    }

    private val adapter = MyAdapter()
    /**
     * The layout's contentText view is reused to show the statistics line.
     */
    private lateinit var statisticsText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_list)
    }

    override fun initUI() {
        LayoutTitleWhiteBinding.bind(findViewById(R.id.titleLayout)).bind("我的红包")
        statisticsText = findViewById(R.id.contentText)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.emptyView = RVEmptyView(this).apply { setEmptyText("暂无红包") }
        // A missing id is sent as an empty string.
        adapter.setOnItemClickListener { _, _, position -> showDetail(adapter.getItem(position).id ?: "") }
    }

    override fun initData() {
        CommonModel.getRedPacketStatistics(object : JsonCallback<ResponseData<RedPacketStatistics>>(
            object : TypeToken<ResponseData<RedPacketStatistics>>() {}) {
            override fun onSuccess(data: ResponseData<RedPacketStatistics>) {
                if (isDestroyed) return
                // A missing result counts as failure and shows errmsg.
                val info = data.result ?: return showError(data.errmsg)
                // A null count falls back to 0 and a null amount to "0.00"; for example, a reply
                // with count 3 and amount null reads 共收到3个红包，合计0.00元.
                statisticsText.text = "共收到${info.count ?: 0}个红包，合计${info.amount ?: "0.00"}元"
            }

            override fun onError(errcode: Int, errmsg: String?) {
                showError(errmsg)
            }
        })
        // Only the first page of up to 100 packets is requested; this screen does no paging.
        CommonModel.getRedPacketList(TYPE_RECEIVED, 1, 100, object : JsonCallback<ResponseData<PageInfo<RedPacketInfo>>>(
            object : TypeToken<ResponseData<PageInfo<RedPacketInfo>>>() {}) {
            override fun onSuccess(data: ResponseData<PageInfo<RedPacketInfo>>) {
                if (isDestroyed) return
                if (data.isSuccess) adapter.setNewData(data.result?.list) else showError(data.errmsg)
            }

            override fun onError(errcode: Int, errmsg: String?) {
                showError(errmsg)
            }
        })
    }

    private fun showDetail(id: String) {
        CommonModel.getRedPacketDetail(id, object : JsonCallback<ResponseData<RedPacketInfo>>(
            object : TypeToken<ResponseData<RedPacketInfo>>() {}) {
            override fun onSuccess(data: ResponseData<RedPacketInfo>) {
                if (isDestroyed) return
                val info = data.result ?: return showError(data.errmsg)
                // Status "0" means unclaimed; any other status is treated as claimed, both here
                // and in statusText.
                val unclaimed = info.status == "0"
                // An unclaimed packet gets a 领取 button plus cancel, and confirming claims it. A
                // claimed packet gets no custom confirm text and no cancel button, and confirming
                // does nothing further.
                PopupHelper.showConfirmDialog(this@RedPacketListActivity, "红包", "${info.amount}元，${statusText(info)}",
                    confirmText = if (unclaimed) "领取" else null, hideCancel = !unclaimed, onConfirm = { if (unclaimed) claim(id) })
            }

            override fun onError(errcode: Int, errmsg: String?) {
                showError(errmsg)
            }
        })
    }

    private fun claim(id: String) {
        CommonModel.getRedPacket(id, object : JsonCallback<ResponseData<Any>>(object : TypeToken<ResponseData<Any>>() {}) {
            override fun onSuccess(data: ResponseData<Any>) {
                if (isDestroyed) return
                if (!data.isSuccess) return showError(data.errmsg)
                ToastUtils.showShort("领取成功")
                // Reloads both the statistics and the list, so the claimed packet and the new
                // total show.
                initData()
            }

            override fun onError(errcode: Int, errmsg: String?) {
                showError(errmsg)
            }
        })
    }

    /**
     * Labels "0" as 待领取 and every other status, null included, as 已领取.
     */
    private fun statusText(info: RedPacketInfo) = if (info.status == "0") "待领取" else "已领取"

    private inner class MyAdapter : BaseQuickAdapter<RedPacketInfo, BaseViewHolder>(android.R.layout.simple_list_item_2, null) {
        override fun convert(helper: BaseViewHolder, item: RedPacketInfo) {
            // A null amount shows just 元.
            helper.setText(android.R.id.text1, "${item.amount ?: ""}元")
            helper.setText(android.R.id.text2, statusText(item))
        }
    }
}
