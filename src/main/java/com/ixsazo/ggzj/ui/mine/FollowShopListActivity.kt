/*
 * Shows the shops the user follows as a plain list of names and opens a shop's page on tap. One
 * request for page 1 with up to 100 entries fills MyAdapter. The click listener indexes that same
 * list, so a row position maps straight to the ShopInfo it shows. Server and network errors go to
 * showError, and no further pages are loaded.
 */
package com.ixsazo.ggzj.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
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
import com.ixsazo.ggzj.data.common.ShopInfo
import com.ixsazo.ggzj.databinding.LayoutTitleWhiteBinding
import com.ixsazo.ggzj.model.GoodModel
import com.ixsazo.ggzj.ui.common.ShopActivity
import com.ixsazo.ggzj.utils.bind

/**
 * 关注的店铺：点击进入店铺
 */
class FollowShopListActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, FollowShopListActivity::class.java))
        }
    }

    private val adapter = MyAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_list)
    }

    override fun initUI() {
        LayoutTitleWhiteBinding.bind(findViewById(R.id.titleLayout)).bind("关注的店铺")
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // The position indexes the adapter's own data, so it stays valid after setNewData replaces
        // the list. A shop with no id opens ShopActivity with an empty string.
        adapter.setOnItemClickListener { _, _, position ->
            ShopActivity.startActivity(this, adapter.data[position].id ?: "")
        }
    }

    override fun initData() {
        GoodModel.getFocusShopList(pageNum = 1, pageSize = 100, jsonCallback = object : JsonCallback<ResponseData<PageInfo<ShopInfo>>>(
            object : TypeToken<ResponseData<PageInfo<ShopInfo>>>() {}) {
            override fun onSuccess(data: ResponseData<PageInfo<ShopInfo>>) {
                // The reply can arrive after the user has left, so a finishing activity skips the
                // update.
                if (isFinishing) return
                if (data.isSuccess) adapter.setNewData(data.result?.list) else showError(data.errmsg)
            }

            override fun onError(errcode: Int, errmsg: String?) {
                showError(errmsg)
            }
        })
    }

    /**
     * Built with a null list and filled later by setNewData. Each row uses the platform's
     * simple_list_item_1 layout and shows only the shop name in text1.
     */
    private class MyAdapter : BaseQuickAdapter<ShopInfo, BaseViewHolder>(android.R.layout.simple_list_item_1, null) {
        override fun convert(helper: BaseViewHolder, item: ShopInfo) {
            helper.setText(android.R.id.text1, item.name)
        }
    }
}
