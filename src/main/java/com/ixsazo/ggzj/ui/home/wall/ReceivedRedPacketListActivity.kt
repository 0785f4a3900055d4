/*
 * Lists who has received a red packet and how much each person got, with a summary line. The
 * screen is started through startActivity, which passes the packet id, its original total and its
 * count as extras. initData asks the presenter for the list by that id, and the presenter calls
 * back into showReceivedList. That method marks the largest amount as best, sums the amounts,
 * writes the summary and hands the list to the adapter. The adapter is created in initUI, so
 * initUI must have run before the list arrives, or the lateinit access fails.
 */
package com.ixsazo.ggzj.ui.home.wall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.StatusBarUtil
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.contract.home.GetReceivedRedPacketListContract
import com.ixsazo.ggzj.data.home.ReceivedRedPacketInfo
import com.ixsazo.ggzj.databinding.ActivityReceivedRedPacketListBinding
import com.ixsazo.ggzj.model.HomeModel
import com.ixsazo.ggzj.presenter.home.GetReceivedRedPacketListPresenter
import com.ixsazo.ggzj.utils.getMoney

class ReceivedRedPacketListActivity : BaseActivity(), GetReceivedRedPacketListContract.View {
    companion object {
        /**
         * The extra keys here must match the ones read in initData and showReceivedList.
         */
        fun startActivity(context: Context, id: String, totalMoney: String, count: Int) {
            val intent = Intent(context, ReceivedRedPacketListActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("totalMoney", totalMoney)
            intent.putExtra("count", count)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityReceivedRedPacketListBinding
    private lateinit var listPresenter: GetReceivedRedPacketListPresenter
    private lateinit var adapter: MyAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReceivedRedPacketListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        StatusBarUtil.setTransparent(this)
        binding.tvBack.setOnClickListener {
            finish()
        }
        // The adapter starts with no data and is filled only by showReceivedList.
        adapter = MyAdapter(null)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        listPresenter = GetReceivedRedPacketListPresenter(this, HomeModel)
        addPresenter(listPresenter)
        // A missing id extra is sent to the presenter as an empty string.
        listPresenter.getReceivedRedPacketList(intent.getStringExtra("id") ?: "")
    }

    override fun showReceivedList(list: List<ReceivedRedPacketInfo>) {
        var totalMoney = 0.0
        if (list.isNotEmpty()) {
            // The comparison is strict, so on a tie the earlier item stays best, and a null money
            // counts as 0. For example, amounts 1.5, 3.0, 3.0 mark the second item best and give a
            // total of 7.5.
            var bestItem = list[0]
            list.forEach {
                if ((bestItem.money ?: 0.0) < (it.money ?: 0.0)) {
                    bestItem = it
                }
                totalMoney += (it.money ?: 0.0)
            }

            // The flag is set on the list item itself, which is what the adapter's convert later
            // reads.
            bestItem.isBest = true
        }

        // When the count extra is absent, the maximum count defaults to 1.
        val maxCount = intent.getIntExtra("count", 1)
        val originMoney = intent.getStringExtra("totalMoney")
        binding.infoText.visibility = View.VISIBLE
        binding.infoText.text =
            "已领取${list.size}/${maxCount}个，共${totalMoney.getMoney()}/${originMoney}元"

        // setNewData replaces any rows shown before.
        adapter.setNewData(list)
    }

    /**
     * Binds each received entry to a row showing avatar, nickname, raw money, time and a best
     * label.
     */
    private class MyAdapter(data: List<ReceivedRedPacketInfo>?) :
        BaseQuickAdapter<ReceivedRedPacketInfo, BaseViewHolder>(
            R.layout.adapter_received_red_packet_item,
            data
        ) {
        override fun convert(helper: BaseViewHolder, item: ReceivedRedPacketInfo) {
            val avatarImage = helper.getView<ImageView>(R.id.avatarImage)
            GlideHelper.loadImage(
                mContext,
                avatarImage,
                item.avatar
            )
            val nameText = helper.getView<TextView>(R.id.nameText)
            nameText.text = item.nickname
            val moneyText = helper.getView<TextView>(R.id.moneyText)
            // Unlike the summary line, this shows the money value unformatted, without getMoney.
            moneyText.text = "￥${item.money}元"
            val timeText = helper.getView<TextView>(R.id.timeText)
            timeText.text = item.createTime

            val bestText = helper.getView<TextView>(R.id.bestText)
            // GONE must be set explicitly because rows are recycled. Otherwise a reused row could
            // keep the best label from an earlier item.
            if (item.isBest == true) {
                bestText.visibility = View.VISIBLE
            } else {
                bestText.visibility = View.GONE
            }
        }
    }
}
