/*
 * Shows the exhibitors of one hall as a three-column grid and opens an exhibitor's detail page on
 * tap. The companion starter puts the hall name and id into the intent, and initData reads them
 * back under the same keys. initData asks the presenter for the list, and the presenter's answer
 * comes back through showExhibitorList, which fills the adapter. The adapter is created in initUI,
 * so initUI must run before initData or showExhibitorList; otherwise reading the lateinit adapter
 * throws.
 */
package com.ixsazo.ggzj.ui.home.exhibition

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.contract.exhibition.GetExhibitorListByIdContract
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.distribution.ExhibitionInfo
import com.ixsazo.ggzj.databinding.ActivityExhibitorListBinding
import com.ixsazo.ggzj.model.ExhibitionModel
import com.ixsazo.ggzj.presenter.exhibition.GetExhibitorListByIdPresenter
import com.ixsazo.ggzj.view.RVEmptyView

class ExhibitorListActivity : BaseActivity(), GetExhibitorListByIdContract.View {

    private lateinit var binding: ActivityExhibitorListBinding
    private lateinit var adapter: MyAdapter

    private lateinit var listPresenter: GetExhibitorListByIdPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExhibitorListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {

        // The status bar gets a fixed orange-red colour that matches this screen's header.
        setStatusBarColor(Color.parseColor("#F03500"))

        binding.tvBack.setOnClickListener {
            finish()
        }

        // Three columns per row; the item layout has to fit a third of the screen width.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        adapter = MyAdapter(null)
        binding.recyclerView.adapter = adapter
        // BaseQuickAdapter shows this view while its data is empty, so a hall with no exhibitors
        // shows the "no exhibitors" text instead of a blank grid.
        adapter.setEmptyView(RVEmptyView(this).apply {
            setEmptyText("暂无展商")
        })
    }

    override fun initData() {
        val hallId = intent.getStringExtra("hallId").orEmpty()
        // If the caller gives no hall name, the title falls back to a default "exhibitor list"
        // text.
        val hallName = intent.getStringExtra("hallName") ?: "展商列表"
        binding.tvTitle.text = hallName

        listPresenter = GetExhibitorListByIdPresenter(this, ExhibitionModel)
        // Registering the presenter with the base activity hands its lifecycle to BaseActivity.
        addPresenter(listPresenter)
        // Loads the whole hall in a single page
        listPresenter.getExhibitorListById(hallId, 1, 500)

        // The position indexes the adapter's current data, so it always matches the list last set
        // by showExhibitorList. A null userId is passed on as an empty string.
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.data[position]
            ExhibitionDetailActivity.startActivity(this, bean.userId.orEmpty())
        }
    }

    override fun showExhibitorList(pageInfo: PageInfo<ExhibitionInfo>) {
        // The whole list is replaced on each result, not appended, which fits the single-page
        // load.
        adapter.setNewData(pageInfo.list)
    }

    companion object {
        /**
         * The extra keys written here must match the ones read in initData, or the title and hall
         * id fall back to their defaults.
         */
        fun startActivity(context: Context, hallName: String, hallId: String) {
            context.startActivity(Intent(context, ExhibitorListActivity::class.java).apply {
                putExtra("hallName", hallName)
                putExtra("hallId", hallId)
            })
        }
    }

    private class MyAdapter(data: MutableList<ExhibitionInfo>?) : BaseQuickAdapter<ExhibitionInfo, BaseViewHolder>(R.layout.adapter_watch_exhibition, data) {

        override fun convert(helper: BaseViewHolder, item: ExhibitionInfo) {
            GlideHelper.loadImage(mContext, helper.getView<ImageView>(R.id.imageView), item.logoUrl)
            helper.setText(R.id.nameText, item.name)
            // A null visit count shows as "0".
            helper.setText(R.id.seeCountText, item.visitNum ?: "0")
        }

    }

}
