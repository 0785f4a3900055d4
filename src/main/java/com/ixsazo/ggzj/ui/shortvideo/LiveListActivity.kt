package com.ixsazo.ggzj.ui.shortvideo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.contract.live.HomeLiveListContract
import com.ixsazo.ggzj.databinding.LayoutTitleWhiteBinding
import com.ixsazo.ggzj.model.LiveModel
import com.ixsazo.ggzj.presenter.live.HomeLiveInfo
import com.ixsazo.ggzj.presenter.live.HomeLiveListPresenter
import com.ixsazo.ggzj.ui.live.xiaozhibo.main.ui.TCAudienceActivity
import com.ixsazo.ggzj.utils.bind

/**
 * 直播列表：正在直播的直播间，点一个进入观看
 */
open class LiveListActivity : BaseActivity(), HomeLiveListContract.View {
    private val presenter = HomeLiveListPresenter(this, LiveModel)
    private val adapter = object : BaseQuickAdapter<HomeLiveInfo, BaseViewHolder>(R.layout.item_live_text, null) {
        override fun convert(helper: BaseViewHolder, item: HomeLiveInfo) {
            helper.setText(R.id.textView, "${item.title ?: ""}  ${item.nickname ?: ""}  ${item.count ?: 0}人观看")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_list)
        addPresenter(presenter)
    }

    override fun initUI() {
        LayoutTitleWhiteBinding.bind(findViewById(R.id.titleLayout)).bind("直播")
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> startLiveRoom(this, adapter.data[position]) }
    }

    override fun initData() {
        presenter.getHomeLiveList()
    }

    override fun showHomeLiveList(list: List<HomeLiveInfo>?) {
        adapter.setNewData(list)
        findViewById<TextView>(R.id.contentText).text = if (list.isNullOrEmpty()) "暂无直播" else ""
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, LiveListActivity::class.java))
        }

        /** 进入直播间观看 */
        fun startLiveRoom(context: Context, info: HomeLiveInfo) {
            val intent = Intent(context, TCAudienceActivity::class.java)
            intent.putExtra("pusher_id", info.pushId)
            intent.putExtra("group_id", info.id)
            intent.putExtra("pusher_name", info.nickname)
            intent.putExtra("pusher_avatar", info.avatar)
            intent.putExtra("heart_count", "0")
            intent.putExtra("member_count", (info.count ?: 0).toString())
            intent.putExtra("flag", true)
            intent.putExtra("room_title", info.title)
            intent.putExtra("cover_pic", info.imageUrl)
            intent.putExtra("play_url", info.playUrl)
            intent.putExtra("isfocus", info.focus == "1")
            context.startActivity(intent)
        }
    }
}
