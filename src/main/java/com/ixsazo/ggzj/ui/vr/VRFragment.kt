/*
 * Hosts a two-tab pager (VRAllListFragment and VRMyListFragment) under an auto-playing banner, and
 * shows a full-screen tip popup. initData creates both presenters, sets up the banner and asks for
 * the tip. onResume asks for banner data each time, and showVrBanner passes it to the banner only
 * when it changed. The tip arrives through showVrPopupInfo and is kept in vrPopupInfo. Selecting
 * the second tab shows it once per fragment instance, the help image shows it on every tap, and
 * both request it again instead when it has not arrived.
 */
package com.ixsazo.ggzj.ui.vr

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.ixsazo.commonlib.base.BaseFragment
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.contract.home.GetVRBannerContract
import com.ixsazo.ggzj.contract.home.GetVRTipContract
import com.ixsazo.ggzj.data.home.VRPopupInfo
import com.ixsazo.ggzj.data.home.VrBannerInfo
import com.ixsazo.ggzj.databinding.ActivityVrListBinding
import com.ixsazo.ggzj.model.HomeModel
import com.ixsazo.ggzj.presenter.home.GetVRBannerPresenter
import com.ixsazo.ggzj.presenter.home.GetVRTipPresenter
import com.ixsazo.ggzj.utils.JumpUtil
import com.ixsazo.ggzj.utils.getDp
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class VRFragment : BaseFragment(), GetVRBannerContract.View, GetVRTipContract.View {

    /**
     * Assigned in onCreateView, so initUI, initData and the presenter callbacks must only run
     * after the view exists.
     */
    private lateinit var binding: ActivityVrListBinding
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()
    private lateinit var vrBannerPresenter: GetVRBannerPresenter
    private lateinit var vrPopupPresenter: GetVRTipPresenter
    /**
     * Only the tab listener reads or sets this, so the help button can show the popup any number
     * of times.
     */
    private var hasShowVrPopup = false
    private var vrPopupInfo: VRPopupInfo? = null
    /**
     * Last list handed to the banner, kept only to compare against the next response.
     */
    private var bannerList: List<VrBannerInfo> = emptyList()

    companion object {
        var TAG: String = VRFragment::class.java.name
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ActivityVrListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initUI() {
        // Titles and fragments are matched by index in MyPagerAdapter, so both lists must be added
        // to in the same order.
        titles.add("VR列表")
        titles.add("我的作品")

        fragments.add(VRAllListFragment.newInstance())
        fragments.add(VRMyListFragment.newInstance())

        //设置ViewPager缓存数量
        binding.viewpager.offscreenPageLimit = titles.size
        binding.viewpager.adapter = MyPagerAdapter(childFragmentManager)
        binding.tabLayout.setupWithViewPager(binding.viewpager)

        // The listener uses vrPopupPresenter, which is assigned in initData, so a tab selection
        // before initData would hit an uninitialized lateinit.
        binding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.ViewPagerOnTabSelectedListener(binding.viewpager) {
            override fun onTabSelected(tab: TabLayout.Tab) {
                super.onTabSelected(tab)
                if (tab.position == 1) {
                    // With no tip loaded yet, this selection only starts the request, and the
                    // popup waits for a later selection of this tab.
                    if (vrPopupInfo == null) {
                        vrPopupPresenter.getVRTip()
                    } else {
                        if (!hasShowVrPopup) {
                            hasShowVrPopup = true
                            //弹窗
                            showVrPopup()
                        }
                    }
                }
            }
        })
    }

    override fun initData() {
        vrBannerPresenter = GetVRBannerPresenter(this, HomeModel)
        vrPopupPresenter = GetVRTipPresenter(this, HomeModel)
        addPresenter(vrPopupPresenter)
        addPresenter(vrBannerPresenter)
        setBanner()
        binding.createImage.setOnClickListener {
            // context!! throws if the fragment is detached when the click arrives.
            CreateVrInfoActivity.startActivity(context!!)
        }
        // Fetched up front so that the tab listener and help button usually find vrPopupInfo
        // already set.
        vrPopupPresenter.getVRTip()
        binding.helperImage.setOnClickListener {
            showVrPopup()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetched on every resume, and showVrBanner skips redrawing when nothing relevant
        // changed.
        vrBannerPresenter.getVRBanner()
    }

    inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        /**
         * Returns the instances built in initUI rather than creating new ones.
         */
        override fun getItem(position: Int): Fragment = fragments[position]
        override fun getCount(): Int = fragments.size
        override fun getPageTitle(position: Int): CharSequence? = titles[position]
    }

    private fun setBanner() {
        binding.bannerView.setAutoPlay(true)
        binding.bannerView.setInterval(3000)
        binding.bannerView.setScrollDuration(800)
        binding.bannerView.setIndicatorStyle(4)
        binding.bannerView.setIndicatorSlideMode(3)
        binding.bannerView.setIndicatorSliderColor(
            binding.bannerView.resources.getColor(R.color.banner_dot_color_normal),
            Color.WHITE
        )
        binding.bannerView.setIndicatorHeight(getDp(4.0f))
        binding.bannerView.setIndicatorSliderWidth(getDp(10.0f), getDp(10.0f))
        binding.bannerView.setIndicatorGravity(4)
        binding.bannerView.setIndicatorMargin(0, 0, 40, 30)
        // The clicked item is read back from the banner's own data, and a null type is passed on
        // as an empty string.
        binding.bannerView.setOnPageClickListener { p: Int ->
            val adInfo = binding.bannerView.data[p] as VrBannerInfo
            JumpUtil.handleAdJump(binding.bannerView.context, adInfo.type ?: "", adInfo.refId)
        }

        binding.bannerView.setAdapter(BannerAdapter())
        binding.bannerView.create()
    }

    /**
     * Each page inflates adapter_exhibition_ad and loads the item's imageUrl into banner_image.
     */
    private class BannerAdapter :
        BaseBannerAdapter<VrBannerInfo, BannerAdapter.MyViewHolder>() {
        override fun createViewHolder(itemView: View, viewType: Int): MyViewHolder {
            return MyViewHolder(itemView)
        }

        override fun onBind(
            holder: MyViewHolder,
            data: VrBannerInfo,
            position: Int,
            pageSize: Int
        ) {
            holder.bindData(data, position, pageSize)
        }

        override fun getLayoutId(viewType: Int): Int = R.layout.adapter_exhibition_ad

        class MyViewHolder(itemView: View) :
            BaseViewHolder<VrBannerInfo>(itemView) {

            override fun bindData(data: VrBannerInfo, position: Int, pageSize: Int) {
                val imageView = findView<ImageView>(R.id.banner_image)
                GlideHelper.loadImage(imageView.context, imageView, data.imageUrl)
            }
        }
    }

    override fun showVrBanner(list: List<VrBannerInfo>?) {
        //判断两个list是否相同
        if (list == null) {
            return
        }
        // For example, old [A, B] and new [A, C] have equal sizes, so index 1 differs and the
        // banner refreshes. Old size 2 against new size 3 refreshes at once. An identical list
        // leaves bannerList and the banner as they were. Only imageUrl and refId are compared, so
        // a change in type alone is not shown.
        var refreshData = false
        if (bannerList.size == list.size) {
            bannerList.forEachIndexed { index, vrBannerInfo ->
                val newBannerInfo = list[index]
                if (vrBannerInfo.imageUrl != newBannerInfo.imageUrl
                    || vrBannerInfo.refId != newBannerInfo.refId
                ) {
                    refreshData = true
                    bannerList = list
                }
            }
        } else {
            refreshData = true
            bannerList = list
        }
        if (refreshData) {
            binding.bannerView.refreshData(list)
        }
    }

    override fun showVrPopupInfo(info: VRPopupInfo?) {
        // A null result is stored too, which makes the next tab selection or help tap request the
        // tip again.
        vrPopupInfo = info
    }

    private fun showVrPopup() {
        // The request does not show the popup when it returns, so the user has to tap again.
        if (vrPopupInfo == null) {
            vrPopupPresenter.getVRTip()
            return
        }
        // vrPopupInfo!! cannot fail here because of the null check above, but context!! still
        // requires the fragment to be attached.
        XPopup.Builder(context)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .asCustom((VRTipPopup(context!!, vrPopupInfo!!) as BasePopupView)).show()
    }
}
