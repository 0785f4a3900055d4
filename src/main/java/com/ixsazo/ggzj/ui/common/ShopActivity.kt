/*
 * Shows one shop, reached by the shopId in the intent. initData sends two separate requests: one
 * puts the shop's name in the content text, and the other passes the goods page straight to the
 * adapter's pageCallback. Both rely on the views set up in initUI, which in turn need the layout
 * set in onCreate.
 */
package com.ixsazo.ggzj.ui.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.data.common.ShopInfo
import com.ixsazo.ggzj.databinding.LayoutTitleWhiteBinding
import com.ixsazo.ggzj.model.GoodModel
import com.ixsazo.ggzj.utils.bind

/** 店铺：the shop it is handed, its name and its goods; a good opens its detail. */
class ShopActivity : BaseActivity() {

    companion object {
        /**
         * The id travels as the "shopId" extra, which the shopId getter reads back.
         */
        fun startActivity(context: Context, shopId: String) {
            context.startActivity(Intent(context, ShopActivity::class.java).putExtra("shopId", shopId))
        }
    }

    private val adapter = GoodNameAdapter(this)
    /**
     * Read from the intent on each access; a missing extra becomes an empty string, which is sent
     * to both requests as is.
     */
    private val shopId get() = intent.getStringExtra("shopId") ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_list)
    }

    override fun initUI() {
        LayoutTitleWhiteBinding.bind(findViewById(R.id.titleLayout)).bind("店铺")
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    override fun initData() {
        GoodModel.getShopInfo(shopId, object : JsonCallback<ResponseData<ShopInfo>>(object : TypeToken<ResponseData<ShopInfo>>() {}) {
            override fun onSuccess(data: ResponseData<ShopInfo>) {
                // Drops the reply once the activity is finishing, so no view is touched on a
                // closing screen.
                if (isFinishing) return
                if (data.isSuccess) findViewById<TextView>(R.id.contentText).text = data.result?.name else showError(data.errmsg)
            }

            override fun onError(errcode: Int, errmsg: String?) {
                showError(errmsg)
            }
        })
        // Asks for page 1 with 100 goods; no later page is requested here.
        GoodModel.getShopGoods(shopId, pageNum = 1, pageSize = 100, jsonCallback = adapter.pageCallback)
    }
}
