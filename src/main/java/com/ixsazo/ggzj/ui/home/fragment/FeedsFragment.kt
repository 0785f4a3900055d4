/*
 * Home feed of goods for one category in a two-column grid, loaded ten at a time. initData loads
 * page 1, and loadMore requests the page after the last one that returned items. Only a
 * successful, non-empty page replaces or extends the list and moves the page counter. Subclasses
 * can change the category by overriding typeId.
 */
package com.ixsazo.ggzj.ui.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.base.BaseFragment
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.model.GoodModel
import com.ixsazo.ggzj.ui.common.GoodsDetailActivity
import com.ixsazo.ggzj.ui.home.adapter.FeedsListAdapter
import com.ixsazo.ggzj.ui.home.adapter.MultipleHomeGoodItem
import com.ixsazo.ggzj.ui.home.view.ChildRecyclerView

/**
 * 首页信息流：一个商品分类的商品，两列，加载更多翻页
 */
open class FeedsFragment : BaseFragment() {

    companion object {
        /**
         * Stores the category id under "id", the key typeId reads.
         */
        fun newInstance(id: String) = FeedsFragment().apply { arguments = Bundle().apply { putString("id", id) } }
    }

    private val adapter = FeedsListAdapter(mutableListOf())
    /**
     * The last page that returned items; it moves only after a successful, non-empty response.
     */
    private var page = 1

    /** 请求的分类，空为全部 */
    protected open val typeId get() = arguments?.getString("id") ?: ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ChildRecyclerView(inflater.context).apply {
            layoutManager = GridLayoutManager(inflater.context, 2)
            adapter = this@FeedsFragment.adapter
        }

    override fun initUI() {
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            // Only items of type 0 open goods detail; other item types ignore taps. context!!
            // requires the fragment to be attached.
            if (item.itemType == 0) GoodsDetailActivity.startActivity(context!!, item.id)
        }
    }

    override fun initData() {
        load(1)
    }

    /**
     * Asks for the page after the last non-empty one, so after an empty page the same number is
     * requested again next time.
     */
    fun loadMore() {
        load(page + 1)
    }

    private fun load(pageNum: Int) {
        GoodModel.getHomeFeeds(typeId, pageNum, 10,
            object : JsonCallback<ResponseData<PageInfo<MultipleHomeGoodItem>>>(object : TypeToken<ResponseData<PageInfo<MultipleHomeGoodItem>>>() {}) {
                override fun onSuccess(data: ResponseData<PageInfo<MultipleHomeGoodItem>>) {
                    val list = data.result?.list
                    // Ignores the response if the fragment is detached, the request failed or the
                    // list is empty. In those cases the page count and shown items stay as they
                    // were.
                    if (!isAdded || !data.isSuccess || list.isNullOrEmpty()) return
                    page = pageNum
                    // Page 1 replaces the list and later pages append to it.
                    if (pageNum == 1) adapter.setNewData(list) else adapter.addData(list)
                }
            })
    }
}
