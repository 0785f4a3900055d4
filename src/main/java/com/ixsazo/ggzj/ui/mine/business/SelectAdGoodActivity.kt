/*
 * Lets a shop owner pick one of the shop's goods for promotion. GetProductListPresenter loads page
 * 1 of up to 100 goods and reports through showProductList, which fills the list and toggles the
 * 暂无商品 hint. Tapping a row sets RESULT_OK with the extras "id" and "name" and closes the screen.
 */
package com.ixsazo.ggzj.ui.mine.business

import android.app.Activity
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
import com.ixsazo.ggzj.contract.business.GetProductListContract
import com.ixsazo.ggzj.data.business.ProductInfo
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.databinding.LayoutTitleWhiteBinding
import com.ixsazo.ggzj.model.BusinessModel
import com.ixsazo.ggzj.presenter.business.GetProductListPresenter
import com.ixsazo.ggzj.utils.bind

/**
 * 选择推广商品：我的店铺的商品，点一个以其 id 和名称作结果返回
 */
class SelectAdGoodActivity : BaseActivity(), GetProductListContract.View {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, SelectAdGoodActivity::class.java))
        }
    }

    private val presenter = GetProductListPresenter(this, BusinessModel)
    /**
     * Each item_live_text row shows only the good's name in textView.
     */
    private val adapter = object : BaseQuickAdapter<ProductInfo, BaseViewHolder>(R.layout.item_live_text, null) {
        override fun convert(helper: BaseViewHolder, item: ProductInfo) {
            helper.setText(R.id.textView, item.name ?: "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_list)
        // The presenter is added once here, and its reply arrives in showProductList.
        addPresenter(presenter)
    }

    override fun initUI() {
        LayoutTitleWhiteBinding.bind(findViewById(R.id.titleLayout)).bind("选择推广商品")
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val good = adapter.data[position]
            setResult(Activity.RESULT_OK, Intent().putExtra("id", good.id).putExtra("name", good.name))
            finish()
        }
    }

    override fun initData() {
        presenter.getProductList("", 1, 100)
    }

    override fun showProductList(info: PageInfo<ProductInfo>?) {
        adapter.setNewData(info?.list)
        // A null page or an empty list shows 暂无商品 in contentText; otherwise the hint is cleared.
        findViewById<TextView>(R.id.contentText).text = if (info?.list.isNullOrEmpty()) "暂无商品" else ""
    }
}
