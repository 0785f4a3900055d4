/*
 * Searches goods by keyword on demand: tapping the search text sends the trimmed input, and a
 * successful reply replaces the list. Nothing loads when the screen opens, so initData is empty.
 */
package com.ixsazo.ggzj.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.exhibition.ExhibitionGoodInfo
import com.ixsazo.ggzj.databinding.LayoutTitleWhiteBinding
import com.ixsazo.ggzj.model.ExhibitionModel
import com.ixsazo.ggzj.utils.bind
import com.ixsazo.ggzj.utils.parsePrice
import com.ixsazo.ggzj.view.RVEmptyView

/**
 * 搜索：按关键字搜索商品
 */
class HomeSearchActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, HomeSearchActivity::class.java))
        }
    }

    private val adapter = MyAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_search)
    }

    override fun initUI() {
        LayoutTitleWhiteBinding.bind(findViewById(R.id.titleLayout)).bind("搜索")
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        findViewById<TextView>(R.id.searchText).setOnClickListener {
            // The keyword is trimmed but not checked, so an empty input still sends a search.
            search(findViewById<EditText>(R.id.searchEdit).text.toString().trim())
        }
    }

    override fun initData() {
    }

    private fun search(keyword: String) {
        // Asks for page 1 with up to 100 goods; no later page is fetched.
        ExhibitionModel.searchGood(keyword, 1, 100, object : JsonCallback<ResponseData<PageInfo<ExhibitionGoodInfo>>>(
            object : TypeToken<ResponseData<PageInfo<ExhibitionGoodInfo>>>() {}) {
            override fun onSuccess(data: ResponseData<PageInfo<ExhibitionGoodInfo>>) {
                if (isFinishing) return
                // On failure, the list and the empty view stay as they were.
                if (!data.isSuccess) return showError(data.errmsg)
                // The empty view is set only after a successful search, so the not-found text
                // never shows before the first search; each search builds a new one.
                adapter.emptyView = RVEmptyView(this@HomeSearchActivity).apply { setEmptyText("没有找到相关商品") }
                // A null result list clears the list and shows the empty view.
                adapter.setNewData(data.result?.list)
            }

            override fun onError(errcode: Int, errmsg: String?) {
                showError(errmsg)
            }
        })
    }

    private class MyAdapter : BaseQuickAdapter<ExhibitionGoodInfo, BaseViewHolder>(android.R.layout.simple_list_item_2, null) {
        override fun convert(helper: BaseViewHolder, item: ExhibitionGoodInfo) {
            helper.setText(android.R.id.text1, item.name)
            // Shows the price after ¥, then the factory name; a missing value leaves its part
            // blank, so a null price with factory "A" gives "¥  A".
            helper.setText(android.R.id.text2, "¥${item.price?.parsePrice() ?: ""}  ${item.factoryName ?: ""}")
        }
    }
}
