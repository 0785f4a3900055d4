/*
 * Shows the user's VR works in a list, lets them filter by a keyword, and hands the tapped item's
 * id and name back to the caller as the activity result. Pull-to-refresh, load-more, typing in the
 * box and the search action all end up calling getMyVRList on the presenter. Before each request,
 * loadType is set so that showMyVRList knows whether to replace or append the data and
 * hideProgress knows which indicator to stop. page holds the next page number to fetch.
 */
package com.ixsazo.ggzj.ui.vr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.DisplayUtil
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.contract.home.GetMyVRListContract
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.home.VRInfo
import com.ixsazo.ggzj.databinding.ActivitySelectVrBinding
import com.ixsazo.ggzj.model.HomeModel
import com.ixsazo.ggzj.presenter.home.GetMyVRListPresenter
import com.ixsazo.ggzj.utils.bind
import com.ixsazo.ggzj.view.RVEmptyView

class SelectVrActivity : BaseActivity(), GetMyVRListContract.View {


    private lateinit var binding: ActivitySelectVrBinding
    private lateinit var vrListPresenter: GetMyVRListPresenter
    private lateinit var adapter: MyAdapter
    // 200 = refresh, 100 = load more
    private var loadType = 0
    /**
     * Next page for load-more: a refresh loads page 1 and sets this to 2, and each append adds
     * one.
     */
    private var page = 1
    /**
     * Trimmed search text, shared by every request path.
     */
    private var keyword = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectVrBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }


    override fun initUI() {
        binding.titleLayout.bind("选择VR作品", onBackClick = {
            finish()
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = MyAdapter(null)
        binding.recyclerView.adapter = adapter
        adapter.emptyView = RVEmptyView(this).apply {
            setEmptyText("暂无VR作品！")
        }
    }


    override fun initData() {
        vrListPresenter = GetMyVRListPresenter(this, HomeModel)
        addPresenter(vrListPresenter)

        binding.refreshLayout.setOnRefreshListener {
            loadType = 200
            // A refresh always asks for page 1 with 10 items, whatever page was reached before.
            vrListPresenter.getMyVRList(keyword, 1, 10)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            loadType = 100
            vrListPresenter.getMyVRList(keyword, page, 10)
        }

        // Null id or name is returned as an empty string, with RESULT_OK. The caller gets it in
        // onActivityResult under the request code it passed to startActivity.
        adapter.setOnItemClickListener { _, _, position ->
            val info = adapter.data[position]
            Intent().apply {
                putExtra(EXTRA_KEY_VR_ID, info.id ?: "")
                putExtra(EXTRA_KEY_VR_NAME, info.name ?: "")
                setResult(Activity.RESULT_OK, this)
                finish()
            }
        }



        binding.contentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit fires a page-1 request at once, so typing sends one request per change.
            // Clearing through deleteImage also lands here and requests with an empty keyword.
            override fun afterTextChanged(edit: Editable) {
                if (edit.toString().trim().isNotEmpty()) {
                    binding.deleteImage.visibility = View.VISIBLE
                } else {
                    binding.deleteImage.visibility = View.INVISIBLE
                }
                keyword = edit.toString().trim()
                loadType = 200
                vrListPresenter.getMyVRList(keyword, 1, 10)
            }
        })


        // The keyboard's search key reuses searchText's click, so both paths update keyword, hide
        // the keyboard and refresh the same way.
        binding.contentEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.searchText.performClick()
                true
            } else {
                false
            }
        }

        binding.deleteImage.setOnClickListener {
            binding.contentEdit.setText("")
        }

        binding.searchText.setOnClickListener {
            keyword = binding.contentEdit.text.toString().trim()
            DisplayUtil.hideSoftInputFromWindow(this@SelectVrActivity)
            // autoRefresh triggers the refresh listener above, which sets loadType to 200 and
            // requests page 1.
            binding.refreshLayout.autoRefresh()
        }

        // First load when the screen opens.
        binding.refreshLayout.autoRefresh()
    }




    override fun hideProgress() {
        super.hideProgress()
        // Any loadType other than 200, including the starting 0, stops the load-more indicator.
        if (loadType == 200) {
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
        }
    }



    override fun showMyVRList(datas: PageInfo<VRInfo>?) {
        // A null result leaves the list and page unchanged.
        datas ?: return

        if (loadType == 200) {
            adapter.setNewData(datas.list)
            page = 2

        } else {
            adapter.addData(datas.list)
            page++
        }
        // Example: with total 25, a refresh shows 10 items and sets page to 2. Load-more reaches
        // 20 items and page 3. The next adds 5 items, and since 25 > 25 is false, load-more is
        // turned off.
        binding.refreshLayout.setEnableLoadMore(
            datas.total > adapter.itemCount
        )
    }



    companion object {

        const val EXTRA_KEY_VR_NAME = "vr_name"
        const val EXTRA_KEY_VR_ID = "vr_id"


        /**
         * The result comes back to activity under requestCode, with the two EXTRA_KEY extras.
         */
        fun startActivity(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, SelectVrActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }

    }


    private class MyAdapter(data: MutableList<VRInfo>?)
        : BaseQuickAdapter<VRInfo, BaseViewHolder>(R.layout.adapter_select_vr, data) {

        override fun convert(helper: BaseViewHolder, item: VRInfo) {
            GlideHelper.loadImage(
                mContext,
                helper.getView(R.id.logoImage),
                item.imageUrl
            )
            helper.setText(R.id.nameText, item.name)
            helper.setText(R.id.descText, item.description)
            // A null visitNum is shown as "0".
            helper.setText(R.id.countText, (item.visitNum ?: "0").toString())
        }
    }


}
