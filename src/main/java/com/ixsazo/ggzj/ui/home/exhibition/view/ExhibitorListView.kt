/*
 * Shows a sponsor count line and an auto-playing banner whose pages each list up to ten
 * exhibitors. The init block inflates the layout and configures the banner, ending with create(),
 * so the banner is ready before any data arrives. setData later writes the styled count, numbers
 * the exhibitors, cuts them into pages of ten and hands the pages to the banner with refreshData.
 * Each page binds a RecyclerView to a BaseQuickAdapter, and tapping a row opens the exhibition
 * detail screen for that exhibitor.
 */
package com.ixsazo.ggzj.ui.home.exhibition.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.data.distribution.ExhibitionInfo
import com.ixsazo.ggzj.databinding.ViewExhibitorListBinding
import com.ixsazo.ggzj.ui.home.exhibition.ExhibitionDetailActivity
import com.ixsazo.ggzj.utils.getDp
import com.ixsazo.ggzj.utils.SpanUtils
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class ExhibitorListView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The layout is inflated with attachToParent false, so init must add the root view itself.
     */
    private val binding = ViewExhibitorListBinding.inflate(
        LayoutInflater.from(context), this, false
    )


    init {
        addView(binding.root)
        setBannerData()
    }

    /**
     * Every setting is applied before create(). Pages advance every 3000 ms and scroll over 800
     * ms, and the indicator's dp sizes are converted to pixels with getDp.
     */
    fun setBannerData() {
        binding.bannerView.apply {

            setAutoPlay(true)
            setInterval(3000)
            setScrollDuration(800)
            setIndicatorStyle(4)
            setIndicatorSlideMode(3)
            setOrientation(1)
            setIndicatorVisibility(4)
            setIndicatorHeight(getDp(2f))
            setIndicatorSliderWidth(getDp(10f), getDp(10f))
            setIndicatorGravity(0)
            setIndicatorSliderColor(resources.getColor(R.color.banner_dot_color_normal), Color.WHITE)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {})
            setAdapter(BannerAdapter())
            create()
        }
    }

    /**
     * For example, 23 items get index values 1 to 23 and form pages of 10, 10 and 3. If the list
     * is empty, only the count text changes and the banner keeps whatever pages it already had.
     */
    fun setData(totalCount: Int, list: List<ExhibitionInfo>) {
        // The style calls follow the count's append, and the fixed text is appended around the
        // count.
        binding.exhibitorCountText.text = SpanUtils()
            .append("共计")
            .append("$totalCount")
            .setForegroundColor(Color.parseColor("#FFE2A3"))
            .setFontSize(18, true)
            .setBold()
            .append("家赞助展商")
            .create()

        if (list.isEmpty()) {
            return
        }

        val data = mutableListOf<ExhibitionInfo>()
        for (i in 0 until 30) {
            data.add(list[0].copy())
        }


        val wrapList = mutableListOf<ExhibitionInfoWrapper>()
        // This writes index onto the caller's own ExhibitionInfo objects, so the numbers persist
        // on them after this call.
        list.forEachIndexed { index, exhibitionInfo ->
            exhibitionInfo.index = index + 1

            if (wrapList.isEmpty()) {
                wrapList.add(ExhibitionInfoWrapper(mutableListOf()))
            }

            // A page is full at 10 items, so the 11th item starts a new page.
            if (wrapList.last().list.size < 10) {
                wrapList.last().list.add(exhibitionInfo)
            } else {
                wrapList.add(ExhibitionInfoWrapper(mutableListOf()))
                wrapList.last().list.add(exhibitionInfo)
            }
        }

        binding.bannerView.refreshData(
            wrapList
        )

    }

    /**
     * Holds the exhibitors shown on one banner page.
     */
    data class ExhibitionInfoWrapper(var list: MutableList<ExhibitionInfo>)

    private class BannerAdapter :
        BaseBannerAdapter<ExhibitionInfoWrapper, BannerAdapter.MyViewHolder>() {
        override fun onBind(
            holder: MyViewHolder, data: ExhibitionInfoWrapper, position: Int, pageSize: Int
        ) {
            holder.bindData(data, position, pageSize)
        }

        override fun createViewHolder(itemView: View, viewType: Int): MyViewHolder {
            return MyViewHolder(itemView)
        }

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.view_exhibition_banner
        }

        class MyViewHolder(itemView: View) : BaseViewHolder<ExhibitionInfoWrapper>(itemView) {
            override fun bindData(data: ExhibitionInfoWrapper, position: Int, pageSize: Int) {
                // Each bind builds a new layout manager and adapter for the page's list.
                findView<RecyclerView>(R.id.recyclerView).apply {
                    layoutManager = LinearLayoutManager(itemView.context)
                    adapter = MyAdapter(data.list)
                }
            }
        }
    }

    private class MyAdapter(data: List<ExhibitionInfo>) :
        BaseQuickAdapter<ExhibitionInfo, com.chad.library.adapter.base.BaseViewHolder>(R.layout.adapter_exhibitor_item, data) {
        override fun convert(helper: com.chad.library.adapter.base.BaseViewHolder, item: ExhibitionInfo) {
            helper.setText(R.id.numText, "${item.index}")
            helper.setText(R.id.nameText, item.name)
            GlideHelper.loadImage(mContext, helper.getView<ImageView>(R.id.imageView), item.logoUrl)

            // The listener is set again on every convert, because rows are reused for other items.
            helper.itemView.setOnClickListener {
                // If userId is null, orEmpty passes an empty string instead of null.
                ExhibitionDetailActivity.startActivity(mContext, item.userId.orEmpty())
            }
        }
    }
}
