/*
 * Shows a paged list of comment notices that it fetches through GetCommentNoticeListPresenter. The
 * refresh layout drives the paging: refresh requests page 1 and load-more requests the current
 * page. Each first sets loadType, so showNoticeList knows whether to replace or append the rows
 * and hideProgress knows which indicator to finish. Tapping a row shows its content in a dialog,
 * and rows of type "2" link to the wallet screen.
 */
package com.ixsazo.ggzj.ui.home.wall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.contract.home.GetCommentNoticeListContract
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.home.MessageWallNoticeInfo
import com.ixsazo.ggzj.databinding.ActivityMessageWallNoticeListBinding
import com.ixsazo.ggzj.model.HomeModel
import com.ixsazo.ggzj.presenter.home.GetCommentNoticeListPresenter
import com.ixsazo.ggzj.ui.mine.wallet.MyWalletActivity
import com.ixsazo.ggzj.view.RVEmptyView

class MessageWallNoticeListActivity : BaseActivity(),GetCommentNoticeListContract.View {

    private lateinit var binding : ActivityMessageWallNoticeListBinding
    private lateinit var noticeListPresenter : GetCommentNoticeListPresenter

    private lateinit var adapter : MyAdapter

    /**
     * 200 marks a refresh and 100 a load-more; it is set just before each request and read again
     * when the results and progress callbacks arrive.
     */
    private var loadType = 0

    /**
     * Next page that load-more requests; a refresh sets it to 2 because the refresh itself loads
     * page 1.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessageWallNoticeListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        binding.titleLayout.tvTitle.text = "消息提醒"

        binding.titleLayout.tvBack.setOnClickListener {
            finish()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = MyAdapter(null)
        binding.recyclerView.adapter = adapter

        // The empty view's refresh action runs the same pull-to-refresh path through
        // autoRefresh().
        adapter.emptyView = RVEmptyView(this).apply {
            setEmptyText("暂无通知消息")
            setOnRefreshListener {
                binding.refreshLayout.autoRefresh()
            }
        }
    }

    override fun initData() {
        noticeListPresenter = GetCommentNoticeListPresenter(this,HomeModel)
        addPresenter(noticeListPresenter)

        binding.refreshLayout.setOnRefreshListener {
            loadType = 200
            noticeListPresenter.getCommentNoticeList(1,20)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            loadType = 100
            noticeListPresenter.getCommentNoticeList(page,20)
        }

        adapter.setOnItemClickListener { adapter, _, i ->
            val item = adapter.data[i] as MessageWallNoticeInfo

            PopupHelper.showConfirmDialog(this,"消息内容", item.content ?: "", hideCancel = true)
        }
        // Triggers the refresh listener for the first load, so the screen opens by fetching page
        // 1.
        binding.refreshLayout.autoRefresh()
    }


    override fun showNoticeList(datas: PageInfo<MessageWallNoticeInfo>) {
        if (loadType == 200) {
            adapter.setNewData(datas.list)
            page = 2
        } else {
            adapter.addData(datas.list)
            page++
        }
        // Load-more stays enabled only while the server total exceeds the adapter's item count;
        // for example, with a total of 45, pages 1 and 2 of 20 give 40 items, so one more load
        // fetches page 3.
        binding.refreshLayout.setEnableLoadMore(datas.total > adapter.itemCount)
    }

    override fun hideProgress() {
        super.hideProgress()
        // Finishes whichever indicator the last request started, chosen by loadType.
        if (loadType == 200) binding.refreshLayout.finishRefresh() else binding.refreshLayout.finishLoadMore()
    }

    private class MyAdapter(data: List<MessageWallNoticeInfo>?) : BaseQuickAdapter<MessageWallNoticeInfo, BaseViewHolder>(R.layout.adapter_message_wall_notice_item,data) {

        override fun convert(helper: BaseViewHolder, item: MessageWallNoticeInfo) {
            helper.getView<View>(R.id.dotText)
            val titleText = helper.getView<TextView>(R.id.titleText)
            val actionText = helper.getView<TextView>(R.id.actionText)
            val timeText = helper.getView<TextView>(R.id.timeText)

            titleText.text = item.content
            timeText.text = item.createTime

            // Visibility is set in both branches because holders are recycled and would otherwise
            // keep a previous row's action.
            if (item.type == "2") {
                actionText.visibility = View.VISIBLE
                actionText.text = "去钱包查看"
                actionText.setOnClickListener {
                    MyWalletActivity.startActivity(mContext)
                }
            } else {
                actionText.visibility = View.GONE
            }
        }
    }

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context,MessageWallNoticeListActivity::class.java)
            context.startActivity(intent)
        }
    }
}
