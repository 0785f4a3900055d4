/*
 * Shows a searchable, paged list of VR entries and opens a tapped entry in a web page with sharing
 * extras. Both the refresh layout and the search field ask the presenter for data, and the
 * presenter answers through showAllVRList and hideProgress. loadType marks the last request as a
 * refresh (200) or a load-more (100). Those callbacks read it to decide whether to replace or
 * append rows and which spinner to stop. page holds the next page that load-more will request.
 */
package com.ixsazo.ggzj.ui.vr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseFragment
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.DisplayUtil
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.contract.home.GetAllVRListContract
import com.ixsazo.ggzj.data.HostConfig
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.home.VRInfo
import com.ixsazo.ggzj.databinding.FragmentVrAllListBinding
import com.ixsazo.ggzj.model.HomeModel
import com.ixsazo.ggzj.presenter.home.GetAllVRListPresenter
import com.ixsazo.ggzj.ui.common.WebViewActivity
import com.ixsazo.ggzj.view.RVEmptyView

/**
 * VR全景-全部
 */
class VRAllListFragment : BaseFragment(), GetAllVRListContract.View {
    private lateinit var binding: FragmentVrAllListBinding
    private lateinit var vrListPresenter: GetAllVRListPresenter
    /**
     * Refresh always requests page 1 directly, so this value only matters for load-more; after a
     * refresh it becomes 2.
     */
    private var page = 1 //当前页码
    /**
     * Set just before each request and read later by the callbacks, so it reflects the most recent
     * request.
     */
    private var loadType = 0 //加载类型：200 刷新，100 加载更多
    private lateinit var adapter: MyAdapter
    /**
     * Trimmed search text sent with every request; an empty string is sent when nothing was typed.
     */
    private var keyword: String = ""

    companion object {
        fun newInstance(): VRAllListFragment {
            val fragment = VRAllListFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentVrAllListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initUI() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = MyAdapter(null)
        binding.recyclerView.adapter = adapter
        // Shown by the adapter whenever its data list is empty.
        adapter.setEmptyView(RVEmptyView(context!!).apply {
            setEmptyText("暂无数据")
        })
    }

    override fun initData() {
        vrListPresenter = GetAllVRListPresenter(this, HomeModel)
        addPresenter(vrListPresenter)

        binding.refreshLayout.setOnRefreshListener {
            loadType = 200
            // Page size is fixed at 10 for both refresh and load-more.
            vrListPresenter.getAllVRList(keyword, 1, 10)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadType = 100
            vrListPresenter.getAllVRList(keyword, page, 10)
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val vrInfo = adapter.data[position] as VRInfo
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("extra_key_title", "VR展示")
            intent.putExtra(
                "extra_key_url",
                HostConfig.getVrShowUrl("", vrInfo.id ?: "")
            )
            intent.putExtra("title_bar", true)
            //分享VR链接
            intent.putExtra("extra_key_vr_share", true)
            intent.putExtra("thumbUrl", vrInfo.imageUrl)
            intent.putExtra("vr_share_title", vrInfo.name)
            intent.putExtra("desc", vrInfo.description)
            intent.putExtra(
                "vr_share_url",
                HostConfig.getVrShareUrl(vrInfo.userId ?: "", vrInfo.id ?: "")
            )
            startActivity(intent)
        }

        binding.contentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Every edit reloads page 1 right away, bypassing autoRefresh, so the keyword takes
            // effect while typing.
            override fun afterTextChanged(edit: Editable) {
                if (edit.toString().trim().isNotEmpty()) {
                    binding.deleteImage.visibility = View.VISIBLE
                } else {
                    binding.deleteImage.visibility = View.INVISIBLE
                }
                this@VRAllListFragment.keyword = edit.toString().trim()
                loadType = 200
                vrListPresenter.getAllVRList(keyword, 1, 10)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        // The keyboard search action reuses the search button's click handler, so both paths
        // behave the same.
        binding.contentEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //搜索功能
                binding.searchText.performClick()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        binding.deleteImage.setOnClickListener {
            //清除输入框
            binding.contentEdit.setText("")
        }
        binding.searchText.setOnClickListener {
            keyword = binding.contentEdit.text.toString().trim()
            DisplayUtil.hideSoftInputFromWindow(context as Activity)
            // autoRefresh fires the refresh listener, which sets loadType to 200 and requests page
            // 1 with this keyword.
            binding.refreshLayout.autoRefresh()
        }
        // First load when the fragment starts.
        binding.refreshLayout.autoRefresh()
    }

    override fun hideProgress() {
        super.hideProgress()
        // Any other value, including the initial 0, stops the load-more spinner.
        if (loadType == 200) {
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
        }
    }

    override fun showAllVRList(datas: PageInfo<VRInfo>?) {
        // A null result leaves the rows, page and load-more state unchanged.
        if (datas == null) {
            return
        }
        if (loadType == 200) {
            adapter.setNewData(datas.list)
            // Page 1 was just loaded, so the next load-more asks for page 2.
            page = 2
        } else {
            adapter.addData(datas.list)
            page++
        }
        // For example, with total 25: a refresh shows 10 rows, so load-more stays on; two
        // load-mores reach 25 rows and turn it off.
        binding.refreshLayout.setEnableLoadMore(datas.total > adapter.itemCount)
    }

    private class MyAdapter(data: List<VRInfo>?) :
        BaseQuickAdapter<VRInfo, BaseViewHolder>(R.layout.adapter_vr_all_item, data) {
        override fun convert(helper: BaseViewHolder, item: VRInfo) {
            GlideHelper.loadImage(mContext, helper.getView<ImageView>(R.id.logoImage), item.imageUrl)

            helper.setText(R.id.nameText, item.name)
            helper.setText(R.id.descText, item.description)
            // A missing visit count is shown as "0".
            helper.setText(R.id.countText, (item.visitNum ?: "0").toString())
        }
    }
}
