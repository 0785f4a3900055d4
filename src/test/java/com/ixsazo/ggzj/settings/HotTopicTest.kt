/*
 * Opens the hot topic screen and checks that its banner holds two pictures, read from the
 * BannerViewPager's data list.
 */
package com.ixsazo.ggzj.settings

import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.ui.hottopic.HotTopicActivity
import com.zhpan.bannerview.BannerViewPager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HotTopicTest {
    @Test
    fun theBannerShowsItsTwoPictures() {
        val banner = launch(HotTopicActivity::class.java).findViewById<BannerViewPager<String, *>>(R.id.bannerView)
        assertEquals(2, banner.data.size)
    }
}
