/*
 * Lists the goods the user has collected and is built the same way as the history screen: the
 * plain list layout, a white title bar, and a GoodNameAdapter that receives the reply itself
 * through its pageCallback. Only page 1 with at most 100 entries is requested, once, from
 * initData.
 */
package com.ixsazo.ggzj.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.databinding.LayoutTitleWhiteBinding
import com.ixsazo.ggzj.model.GoodModel
import com.ixsazo.ggzj.ui.common.GoodNameAdapter
import com.ixsazo.ggzj.utils.bind

/**
 * 我的收藏：收藏的商品，点击进入商品详情
 */
class MyCollectActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, MyCollectActivity::class.java))
        }
    }

    private val adapter = GoodNameAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_list)
    }

    override fun initUI() {
        LayoutTitleWhiteBinding.bind(findViewById(R.id.titleLayout)).bind("我的收藏")
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    override fun initData() {
        // getCollectList is the only data difference from the history screen; more than 100
        // collected goods are cut off.
        GoodModel.getCollectList(pageNum = 1, pageSize = 100, jsonCallback = adapter.pageCallback)
    }
}
