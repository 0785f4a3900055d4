/*
 * Lists messages from MessageModel in a RecyclerView that is the fragment's whole view, filtered
 * by the typeId, userName and search arguments set in newInstance. initUI wires the adapter and
 * opens MessageDetailActivity on a tap. initData registers with EventBus and runs the first load,
 * and every ChannelRefreshEvent reloads the list. Each load replaces the whole list with one page
 * of at most 100 rows, and onDestroyView unregisters so that no event reaches a fragment without a
 * view.
 */
package com.ixsazo.ggzj.ui.mine.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.base.BaseFragment
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.event.ChannelRefreshEvent
import com.ixsazo.ggzj.data.message.GgzjMessageInfo
import com.ixsazo.ggzj.model.MessageModel
import com.ixsazo.ggzj.view.RVEmptyView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 某一信息类型（typeId）下的信息列表；userName 只列其发布，search 只列标题或内容含它的。点一条看详情；
 * 有新发布（ChannelRefreshEvent）时重新加载
 */
class MessageFragment : BaseFragment() {

    companion object {
        fun newInstance(typeId: String, userName: String = "", search: String = ""): MessageFragment {
            val fragment = MessageFragment()
            // The filters live in the arguments Bundle, so the framework can restore them when it
            // recreates the fragment; empty strings mean no user or search filter.
            fragment.arguments = Bundle().apply {
                putString("typeId", typeId)
                putString("userName", userName)
                putString("search", search)
            }
            return fragment
        }
    }

    private val adapter = object : BaseQuickAdapter<GgzjMessageInfo, BaseViewHolder>(android.R.layout.simple_list_item_2, null) {
        override fun convert(helper: BaseViewHolder, item: GgzjMessageInfo) {
            helper.setText(android.R.id.text1, item.title ?: "")
            // The second line joins publisher and time with two spaces; a null field prints as
            // nothing.
            helper.setText(android.R.id.text2, "${item.nickname ?: ""}  ${item.createTime ?: ""}")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = RecyclerView(requireContext())

    override fun initUI() {
        // The cast holds because onCreateView returns a RecyclerView.
        val recyclerView = view as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        adapter.emptyView = RVEmptyView(requireContext()).apply { setEmptyText("暂无信息") }
        adapter.setOnItemClickListener { _, _, position ->
            MessageDetailActivity.startActivity(requireContext(), adapter.getItem(position).id ?: "")
        }
    }

    override fun initData() {
        EventBus.getDefault().register(this)
        load()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * This runs on the main thread, so a publish event posted from any thread reloads the list
     * from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChannelRefreshEvent(event: ChannelRefreshEvent) = load()

    private fun load() {
        val args = requireArguments()
        MessageModel.getMessageList(args.getString("typeId") ?: "", args.getString("search") ?: "",
            args.getString("userName") ?: "", 1, 100,
            object : JsonCallback<ResponseData<PageInfo<GgzjMessageInfo>>>(
                object : TypeToken<ResponseData<PageInfo<GgzjMessageInfo>>>() {}) {
                override fun onSuccess(data: ResponseData<PageInfo<GgzjMessageInfo>>) {
                    // The request can outlive the view; a null view means onDestroyView has run,
                    // so the reply is dropped.
                    if (view == null) return
                    if (data.isSuccess) adapter.setNewData(data.result?.list) else showError(data.errmsg)
                }

                override fun onError(errcode: Int, errmsg: String?) {
                    if (view != null) showError(errmsg)
                }
            })
    }
}
