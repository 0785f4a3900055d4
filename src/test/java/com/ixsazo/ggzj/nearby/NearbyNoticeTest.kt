/*
 * Opens the notice detail screen with an HTML string. It checks that the title is 公告 and that the
 * web view received exactly that HTML through loadDataWithBaseURL, read back from the Robolectric
 * shadow.
 */
package com.ixsazo.ggzj.nearby

import android.widget.TextView
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.ui.home.nearby.HomeNoticeDetailActivity
import com.ixsazo.ggzj.ui.mine.message.view.MessageWebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NearbyNoticeTest {
    @Test
    fun readAPlatformNotice() {
        HomeNoticeDetailActivity.startActivity(host(), "<p>平台<b>公告</b>内容</p>")
        val screen = launched(HomeNoticeDetailActivity::class.java)
        assertEquals("公告", screen.findViewById<TextView>(R.id.tv_title).text.toString())
        val web = screen.findViewById<MessageWebView>(R.id.web_view)
        assertEquals("<p>平台<b>公告</b>内容</p>", shadowOf(web).lastLoadDataWithBaseURL.data)
    }
}
