/*
 * Wraps a BannerViewPager that is fully set up in init. It autoplays every 4000 ms and opens
 * MessageWallActivity on a click on any page, whatever its position. setData, startLoop and
 * stopLoop pass straight through to it.
 */
package com.ixsazo.ggzj.ui.home.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.ixsazo.ggzj.data.home.HomeBannerInfo
import com.ixsazo.ggzj.ui.home.HomeBannerAdapter
import com.ixsazo.ggzj.ui.home.wall.MessageWallActivity
import com.zhpan.bannerview.BannerViewPager

/**
 * 首页节日横幅：自动轮播，点击进入留言墙
 */
class HomeFestivalBannerView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Built in code with null attributes, so all of its settings come from init.
     */
    private val bannerView = BannerViewPager<HomeBannerInfo, HomeBannerAdapter.MyViewHolder>(context, null)

    init {
        addView(bannerView)
        bannerView.setAutoPlay(true)
        bannerView.setInterval(4000)
        bannerView.setOnPageClickListener(object : BannerViewPager.OnPageClickListener {
            override fun onPageClick(position: Int) {
                MessageWallActivity.startActivity(context)
            }
        })
        bannerView.adapter = HomeBannerAdapter()
        // create is called last, after the adapter and click listener are in place.
        bannerView.create()
    }

    fun setData(list: List<HomeBannerInfo>) {
        // Replaces the banner pages with the given list.
        bannerView.refreshData(list)
    }

    fun startLoop() {
        bannerView.startLoop()
    }

    fun stopLoop() {
        bannerView.stopLoop()
    }
}
