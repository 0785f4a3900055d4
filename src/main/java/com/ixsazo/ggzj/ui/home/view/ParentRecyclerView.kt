/*
 * Adds three writable references to the base list: a ViewPager, a ViewPager2 and a container view.
 * This class only stores them; none of them is set here.
 */
package com.ixsazo.ggzj.ui.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

/**
 * 外层列表：ChildRecyclerView 连接到它时记下所在的翻页控件和承载它的子 View
 */
class ParentRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHomeRecyclerView(context, attrs, defStyleAttr) {
    var innerViewPager: ViewPager? = null
    var innerViewPager2: ViewPager2? = null
    var childPagerContainer: View? = null
}
