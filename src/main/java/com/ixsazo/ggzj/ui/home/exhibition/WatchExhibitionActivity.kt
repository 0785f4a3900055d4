/*
 * Lists the exhibition halls in a three-column grid and opens a hall's exhibitor list when one is
 * tapped. The title bar's right button "参展" opens ExhibitionActivity. initData has the presenter
 * fetch the halls, and the presenter answers through showHallList, which replaces the adapter's
 * data. The click listener reads that same data by position.
 */
package com.ixsazo.ggzj.ui.home.exhibition

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.contract.exhibition.GetExhibitHallListContract
import com.ixsazo.ggzj.data.exhibition.ExhibitHallInfo
import com.ixsazo.ggzj.databinding.LayoutTitleWhiteBinding
import com.ixsazo.ggzj.model.ExhibitionModel
import com.ixsazo.ggzj.presenter.exhibition.GetExhibitHallListPresenter
import com.ixsazo.ggzj.utils.bind
import com.ixsazo.ggzj.view.RVEmptyView

/**
 * 看展：the exhibition halls, each opening its exhibitors; "参展" opens the exhibitor console.
 */
class WatchExhibitionActivity : BaseActivity(), GetExhibitHallListContract.View {
    /**
     * Held as a field so that the click listener, showHallList and the RecyclerView all work on
     * one data list.
     */
    private val adapter = HallAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_list)
    }

    override fun initUI() {
        LayoutTitleWhiteBinding.bind(findViewById(R.id.titleLayout)).bind("看展", "参展", rightClick = {
            ExhibitionActivity.startActivity(this)
        })
        // The shared layout also holds a text view, used by other screens, that is hidden here so
        // only the grid shows.
        findViewById<View>(R.id.contentText).visibility = View.GONE
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.adapter = adapter
        // BaseQuickAdapter shows this view in place of items while its data is empty, including
        // after an empty result.
        adapter.setEmptyView(RVEmptyView(this).apply { setEmptyText("暂无展馆") })
        // The position indexes adapter.data directly, so it refers to the list last set by
        // showHallList.
        adapter.setOnItemClickListener { _, _, position ->
            val hall = adapter.data[position]
            // A null name or id is passed on as an empty string rather than blocking the tap.
            ExhibitorListActivity.startActivity(this, hall.name ?: "", hall.id ?: "")
        }
    }

    override fun initData() {
        val hallPresenter = GetExhibitHallListPresenter(this, ExhibitionModel)
        addPresenter(hallPresenter)
        hallPresenter.getExhibitHallList()
    }

    override fun showHallList(list: List<ExhibitHallInfo>) {
        // Replaces the whole list on each call; it does not append.
        adapter.setNewData(list)
    }

    private class HallAdapter : BaseQuickAdapter<ExhibitHallInfo, BaseViewHolder>(R.layout.adapter_watch_exhibition, null) {
        override fun convert(helper: BaseViewHolder, item: ExhibitHallInfo) {
            helper.setText(R.id.nameText, item.name)
            // Every hall shows the same app logo resource, because no image from the hall item is
            // used.
            helper.getView<ImageView>(R.id.imageView).setImageResource(R.mipmap.ic_logo)
        }
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, WatchExhibitionActivity::class.java))
        }
    }
}
