/*
 * Hosts the business order list as six tabs, each a BusinessOrderFragment filtered by one of the
 * companion's status codes. initData fills titles and fragments in matching order, then sets the
 * pager adapter and links the TabLayout to the ViewPager. The adapter reads both lists by
 * position, so a tab's title and its fragment share an index. The title bar's first callback
 * finishes the screen, and its trailing callback opens BusinessOrderSearchActivity.
 */
package com.ixsazo.ggzj.ui.mine.business.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.ggzj.databinding.ActivityOrderManagerBinding
import com.ixsazo.ggzj.ui.mine.order.BusinessOrderSearchActivity
import com.ixsazo.ggzj.utils.bind

class OrderManagerActivity : BaseActivity() {
    private lateinit var binding: ActivityOrderManagerBinding
    /**
     * Parallel to titles: index i in each describes the same tab, so both lists must be filled in
     * the same order and with the same count.
     */
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    /**
     * The status codes are strings handed to BusinessOrderFragment.newInstance. TYPE_ALL backs the
     * 全部 tab.
     */
    companion object {
        fun startActivity(
            context: Context
        ) {
            context.startActivity(Intent(context, OrderManagerActivity::class.java))
        }

        //全部
        const val TYPE_ALL = ""

        //待付款
        const val TYPE_TO_BE_PAY = "0"

        //待发货
        const val TYPE_TO_BE_DELIVERED = "1"

        //待收货
        const val TYPE_TO_BE_RECEIVED = "2"

        //待评价
        const val TYPE_TO_BE_COMMENT = "3"

        //已评价
        const val TYPE_HAS_COMMENT = "4"

        //退换/售后
        const val TYPE_REFUND = "5"

        //已完成
        const val TYPE_FINISH = "6"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }


    override fun initUI() {
        binding.titleLayout.bind("订单管理", "订单搜索", {
            finish()
        }) {
            BusinessOrderSearchActivity.startActivity(this)
        }

        // With six pages, a limit of 6 covers every other page, so all fragments stay created
        // instead of being rebuilt on swipe.
        binding.viewpager.offscreenPageLimit = 6
    }

    override fun initData() {
        // Tab order is all, to pay, to ship, to receive, to review, then refund/after-sales. The
        // fragments below are added in the same order.
        titles.add("全部")
        titles.add("待付款")
        titles.add("待发货")
        titles.add("待收货")
        titles.add("待评价")
        titles.add("退换/售后")

        fragments.add(BusinessOrderFragment.newInstance(TYPE_ALL))
        fragments.add(BusinessOrderFragment.newInstance(TYPE_TO_BE_PAY))
        fragments.add(BusinessOrderFragment.newInstance(TYPE_TO_BE_DELIVERED))
        fragments.add(BusinessOrderFragment.newInstance(TYPE_TO_BE_RECEIVED))
        fragments.add(BusinessOrderFragment.newInstance(TYPE_TO_BE_COMMENT))
        fragments.add(BusinessOrderFragment.newInstance(TYPE_REFUND))

        // Set only after both lists are filled, because getCount and getItem read them directly.
        binding.viewpager.adapter = MyPagerAdapter(supportFragmentManager)
        binding.tabLayout.setupWithViewPager(binding.viewpager)

        // Makes selecting a tab switch the pager to the matching page.
        binding.tabLayout.addOnTabSelectedListener(
            TabLayout.ViewPagerOnTabSelectedListener(
                binding.viewpager
            )
        )
    }

    /**
     * Declared inner so it can read the activity's fragments and titles lists.
     */
    private inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

    }


}
