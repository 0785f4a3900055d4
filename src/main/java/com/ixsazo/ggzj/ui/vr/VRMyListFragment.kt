/*
 * Shows VR entries in a paged, searchable list with pull-to-refresh and load-more, and lets each
 * row be shared, edited or deleted. Refresh, search and load-more each call the list presenter,
 * which answers through showMyVRList and hideProgress. The shared loadType field decides whether
 * results replace or extend the list and which indicator to close, so it is set before every
 * request. A delete stores the row position, calls the delete presenter, and removes that row in
 * showDeleteSuccess. An EventBus subscription, registered in initUI and dropped in onDestroy,
 * reloads the list when a create event arrives.
 */
package com.ixsazo.ggzj.ui.vr

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseFragment
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.DisplayUtil
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.contract.home.DeleteVrContract
import com.ixsazo.ggzj.contract.home.GetMyVRListContract
import com.ixsazo.ggzj.data.HostConfig
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.event.CreateVrInfoEvent
import com.ixsazo.ggzj.data.home.VRInfo
import com.ixsazo.ggzj.databinding.FragmentVrMyListBinding
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.model.HomeModel
import com.ixsazo.ggzj.presenter.home.DeleteVrPresenter
import com.ixsazo.ggzj.presenter.home.GetMyVRListPresenter
import com.ixsazo.ggzj.ui.common.WebViewActivity
import com.ixsazo.ggzj.utils.ShareHelper
import com.ixsazo.ggzj.utils.parsePrice
import com.ixsazo.ggzj.view.RVEmptyView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VRMyListFragment : BaseFragment(), GetMyVRListContract.View, DeleteVrContract.View {

    private lateinit var binding: FragmentVrMyListBinding

    private lateinit var adapter: MyAdapter

    /**
     * Next page to request: a refresh asks for page 1 and then sets this to 2, and each load-more
     * adds one, so after a refresh and two load-mores it is 4.
     */
    private var page: Int = 1

    /**
     * Starts at 0, which hideProgress treats like load-more because only 200 counts as refresh.
     */
    private var loadType = 0

    /**
     * Once true it never resets, so the no-data layout can appear only before the first non-empty
     * result, even if a later search returns nothing.
     */
    private var hasData = false

    /**
     * Trimmed search text, reused by load-more so later pages match the same filter.
     */
    private var keyword = ""

    private lateinit var listPresenter: GetMyVRListPresenter

    /**
     * Holds one position only: a second delete confirmed before the first reply replaces it.
     */
    internal var deletePosition: Int = 0

    internal lateinit var deleteVrPresenter: DeleteVrPresenter

    companion object {
        /**
         * Arguments are set to an empty bundle; nothing is read from them.
         */
        fun newInstance(): VRMyListFragment {
            val fragment = VRMyListFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVrMyListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so no event handler touches views after teardown.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun initUI() {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initUI call harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = MyAdapter(null)
        binding.recyclerView.adapter = adapter

        val emptyView = RVEmptyView(context!!).apply {
            setEmptyText("暂无数据！")
        }
        adapter.setEmptyView(emptyView)

        binding.createText.setOnClickListener {
            CreateVrInfoActivity.startActivity(context!!)
        }
    }

    override fun initData() {
        listPresenter = GetMyVRListPresenter(this, HomeModel)
        deleteVrPresenter = DeleteVrPresenter(this, HomeModel)
        addPresenter(deleteVrPresenter)
        addPresenter(listPresenter)

        // loadType 200 = refresh, 100 = load more
        binding.refreshLayout.setOnRefreshListener {
            loadType = 200
            // A refresh always requests page 1 with 10 items, whatever page holds.
            listPresenter.getMyVRList(keyword, 1, 10)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            loadType = 100
            listPresenter.getMyVRList(
                keyword,
                page, 10
            )
        }

        binding.contentEdit.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Every edit sends a new page-1 request right away, with no delay between keystrokes;
            // clearing the field reloads the list with no filter.
            override fun afterTextChanged(edit: Editable) {
                if (edit.toString().trim().isNotEmpty()) {
                    binding.deleteImage.visibility = View.VISIBLE
                } else {
                    binding.deleteImage.visibility = View.INVISIBLE
                }
                keyword = edit.toString().trim()
                loadType = 200
                listPresenter.getMyVRList(keyword, 1, 10)
            }
        })

        // actionId 3 is the IME search action
        binding.contentEdit.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == 3) {
                // Sends the keyboard search action through the search button, so both use one
                // path.
                binding.searchText.performClick()
                return@setOnEditorActionListener true
            }
            false
        }


        binding.deleteImage.setOnClickListener {
            binding.contentEdit.setText("")
        }

        binding.searchText.setOnClickListener {
            keyword = binding.contentEdit.text.toString().trim()
            DisplayUtil.hideSoftInputFromWindow(context as Activity)

            // autoRefresh fires the refresh listener, which sets loadType to 200 and sends the
            // keyword just stored.
            binding.refreshLayout.autoRefresh()

        }

        // Starts the first load once the listeners are in place.
        binding.refreshLayout.autoRefresh()

    }


    override fun showDeleteSuccess() {
        ToastUtils.showShort("删除成功！")

        // Removes the row recorded when the user confirmed the delete.
        adapter.remove(deletePosition)
    }

    override fun hideProgress() {
        super.hideProgress()
        // The indicator that is closed must match the request that loadType marked; otherwise the
        // other one keeps spinning.
        if (loadType == 200) {
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
        }
    }

    override fun showMyVRList(datas: PageInfo<VRInfo>?) {
        // A null result leaves the list, page and indicators' state unchanged.
        if (datas == null) {
            return
        }
        if (loadType == 200) {
            adapter.setNewData(datas.list)
            page = 2
        } else {
            adapter.addData(datas.list)
            page += 1
        }

        // Load-more stays on while total exceeds itemCount; with total 25, a refresh gives 10
        // (on), then 20 (on), then 25 (off).
        binding.refreshLayout.setEnableLoadMore(datas.total > adapter.itemCount)

        if (!hasData) {
            hasData = adapter.data.isNotEmpty()
        }

        if (hasData) {
            binding.noDataLayout.visibility = View.GONE
        } else {
            if (adapter.data.isEmpty()) {
                binding.noDataLayout.visibility = View.VISIBLE
            } else {
                binding.noDataLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Runs on the main thread because it starts the refresh animation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreateVrInfoEvent(event: CreateVrInfoEvent) {
        binding.refreshLayout.autoRefresh()
    }

    inner class MyAdapter(data: MutableList<VRInfo>?) :
        BaseQuickAdapter<VRInfo, BaseViewHolder>(R.layout.adapter_vr_my_item, data) {
        override fun convert(helper: BaseViewHolder, item: VRInfo) {
            val imageView = helper.getView<ImageView>(R.id.logoImage)
            GlideHelper.loadImage(mContext, imageView, item.imageUrl)

            helper.setText(R.id.nameText, item.name)
            helper.setText(R.id.descText, item.description)
            // A missing visit count shows as 0, formatted by parsePrice.
            helper.setText(R.id.countText, (item.visitNum ?: 0).toString().parsePrice())

            val shareText = helper.getView<TextView>(R.id.shareText)
            val deleteText = helper.getView<TextView>(R.id.deleteText)
            val editText = helper.getView<TextView>(R.id.editText)

            shareText.setOnClickListener {
                // Null id, name, description or image URL are passed as empty strings.
                ShareHelper.showShareDialog(
                    mContext as Activity,
                    HostConfig.getVrShareUrl(UserManager.getUserName(), item.id ?: ""),
                    item.name ?: "",
                    item.description ?: "",
                    item.imageUrl ?: ""
                )
            }

            deleteText.setOnClickListener {
                PopupHelper.showConfirmDialog(this@VRMyListFragment.context!!, "提示", "确定删除该项吗？",
                    null, null, false, false, {
                        // adapterPosition is read when the user confirms, not at bind time, so it
                        // reflects the row's current place.
                        deletePosition = helper.adapterPosition
                        deleteVrPresenter.deleteVr(item.id ?: "")

                    }, null)
            }

            editText.setOnClickListener {
                // The edit button and a tap on the row open the same page, built from the row
                // position and item id.
                WebViewActivity.startActivityForNoTitleBar(mContext,HostConfig.getVrEditUrl(helper.adapterPosition,item.id?:""))
            }
            helper.itemView.setOnClickListener {
                WebViewActivity.startActivityForNoTitleBar(mContext,HostConfig.getVrEditUrl(helper.adapterPosition,item.id?:""))
            }
        }
    }

}
