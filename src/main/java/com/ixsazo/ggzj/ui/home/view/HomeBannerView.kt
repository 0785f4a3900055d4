/*
 * A FrameLayout that inflates the banner layout and sets up its BannerViewPager during
 * construction. The setup covers autoplay timing, indicator appearance, a page-click handler that
 * routes through JumpUtil, and the adapter, and then builds the banner. Afterwards, setData swaps
 * in pages, and startLoop and stopLoop let the host pause and resume autoplay.
 */
package com.ixsazo.ggzj.ui.home.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.data.home.HomeBannerInfo
import com.ixsazo.ggzj.ui.home.HomeBannerAdapter
import com.ixsazo.ggzj.utils.JumpUtil
import com.ixsazo.ggzj.utils.dp
import com.zhpan.bannerview.BannerViewPager

class HomeBannerView constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * This initializer runs before the init block, because Kotlin runs them in declaration order,
     * so setBannerData already has the inflated view.
     */
    private var bannerView: BannerViewPager<HomeBannerInfo, HomeBannerAdapter.MyViewHolder> =
        View.inflate(context, R.layout.view_home_banner, this).findViewById(R.id.bannerView)

    init {
        setBannerData()
    }

    fun startLoop() {
        bannerView.startLoop()
    }

    fun stopLoop() {
        bannerView.stopLoop()
    }

    fun setBannerData() {
        bannerView.run {
            setAutoPlay(true)
            setInterval(4000)
            setScrollDuration(800)
            setIndicatorStyle(4)
            setIndicatorSlideMode(3)
            setIndicatorHeight(2f.dp)
            setIndicatorSliderWidth(10f.dp, 10f.dp)
            setIndicatorGravity(0)
            setIndicatorSliderColor(resources.getColor(R.color.banner_dot_color_normal), Color.WHITE)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                }
            })
            setOnPageClickListener(object : BannerViewPager.OnPageClickListener {
                override fun onPageClick(position: Int) {
                    // The clicked item is read from the banner's current data by position, and a
                    // null type is passed on as an empty string.
                    var item = this@run.data[position]
                    JumpUtil.handleAdJump(this@run.context, item.type.orEmpty(), item.refId)
                }
            })
            // The adapter is assigned before create(), which builds the banner with it.
            adapter = HomeBannerAdapter()
            create()
        }
    }

    /**
     * create() has already run in init, so page data can be replaced at any point after
     * construction.
     */
    fun setData(list: List<HomeBannerInfo>) {
        bannerView.refreshData(list)
    }

}
