/*
 * Drives the shared screens under Robolectric: each check calls a screen's static starter from a
 * plain host activity, then builds the started screen from the intent the host recorded and reads
 * back what it shows. The host records started intents in a queue, and `open` takes the next one,
 * so each `open` must wrap exactly one start. The agreement check needs the backend running first.
 * The scan and image-pick checks steer their screens through system properties that are set just
 * before use and cleared in `finally`, so later tests don't see them.
 */
package com.ixsazo.ggzj.common

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.startBackend
import com.ixsazo.ggzj.ui.common.AgreementActivity
import com.ixsazo.ggzj.ui.common.GoodCustomerServiceActivity
import com.ixsazo.ggzj.ui.common.QRCodeScanActivity
import com.ixsazo.ggzj.ui.common.ShopVideoPlayActivity
import com.ixsazo.ggzj.ui.common.WebViewActivity
import com.ixsazo.ggzj.ui.common.adapter.SelectImageAdapter
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonScreensTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Host activity that every starter is given; its shadow queues the intents those starters
     * launch.
     */
    private val from: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Runs start, then builds T from the next intent taken off the host's queue, so a start that
     * launched twice would leave its second intent for the following `open`.
     */
    private inline fun <reified T : Activity> open(start: () -> Unit): T {
        start()
        return Robolectric.buildActivity(T::class.java, shadowOf(from).nextStartedActivity).setup().get()
    }

    /**
     * Reads a TextView's text as a String; an id not on this screen gives null and fails with a
     * NullPointerException.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun commonScreensShowWhatTheirStartersHand() {
        val chat = open<GoodCustomerServiceActivity> {
            GoodCustomerServiceActivity.startActivity(from, ChatInfo().apply { type = 1; id = "u7"; chatName = "小店" }, null)
        }
        assertEquals("小店", chat.text(R.id.tv_title))
        val video = open<ShopVideoPlayActivity> { ShopVideoPlayActivity.startActivity(from, "/sd/v.mp4", "商家视频") }
        // The video view is taken as the last child of the content root's first child, so this
        // check depends on that layout order and not on an id.
        val player = (video.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).let { it.getChildAt(it.childCount - 1) as VideoView }
        // videoPath comes from the shadow, so this checks the path the screen handed the view and
        // that playback was started, with no real media.
        assertEquals(listOf("商家视频", "/sd/v.mp4", "true"), listOf(video.text(R.id.tv_title), shadowOf(player).videoPath, player.isPlaying.toString()))

        val web = open<WebViewActivity> { WebViewActivity.startActivity(from, "VR展示", "https://vr.example/show?id=1", true) }
        assertEquals("VR展示", web.text(R.id.tv_title))
        // lastLoadedUrl records what loadUrl received, so this shows that the URL reaches the
        // WebView unchanged.
        assertEquals("https://vr.example/show?id=1", shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        val bare = open<WebViewActivity> { WebViewActivity.startActivityForNoTitleBar(from, "https://vr.example/edit") }
        assertEquals(View.GONE, bare.findViewById<View>(R.id.titleLayout).visibility)

        // The agreement screen fetches its title and text, so the backend must be running before
        // it opens; awaitUntil then waits for the reply.
        startBackend()
        val agreement = open<AgreementActivity> { AgreementActivity.startActivity(from, "PrivatePolicy") }
        awaitUntil { agreement.text(R.id.tv_title) == "隐私政策" }
        assertTrue(agreement.text(R.id.contentText).isNotEmpty())

        // The property supplies the text the scan screen hands back, as the assertion on
        // "scanResult" below expects.
        System.setProperty("ggzj.scan.text", "sn1:key1")
        try {
            QRCodeScanActivity.startActivity(from, 100)
            // A start for a result is queued apart from plain starts, so it is read from the
            // for-result queue, where it carries request code 100.
            val started = shadowOf(from).nextStartedActivityForResult
            assertEquals(100, started.requestCode)
            val scan = Robolectric.buildActivity(QRCodeScanActivity::class.java, started.intent).setup().get()
            // The scan screen has already finished by the end of setup, and its result intent
            // holds the property's text.
            assertTrue(scan.isFinishing)
            assertEquals("sn1:key1", shadowOf(scan).resultIntent.getStringExtra("scanResult"))
        } finally {
            System.clearProperty("ggzj.scan.text")
        }
    }

    @Test
    fun selectImageAdapterAddsPickedImagesUpToItsMaximum() {
        // There are three candidate files but the maximum is 2, so the assertion expects only
        // a.jpg and b.png to be added.
        listOf("a.jpg", "b.png", "c.jpg").forEach { folder.newFile(it) }
        System.setProperty("ggzj.pick.dir", folder.root.path)
        try {
            // The second argument is the maximum count of images the adapter accepts.
            val images = SelectImageAdapter(null, 2)
            val picked = mutableListOf<List<String>>()
            images.setChooseImageAction { picked.add(it) }
            val list = RecyclerView(from).apply { layoutManager = LinearLayoutManager(from); adapter = images }
            from.setContentView(list)
            // Measuring and laying out makes the RecyclerView create its first row; without this,
            // getChildAt(0) returns null.
            list.measure(0, 0)
            list.layout(0, 0, 1000, 1000)
            // Tapping row 0's image starts the pick, whose result arrives later, hence the wait on
            // localPaths.
            list.getChildAt(0).findViewById<View>(R.id.image).performClick()
            awaitUntil { images.localPaths.isNotEmpty() }
            assertEquals(listOf("a.jpg", "b.png"), images.localPaths.map { it.substringAfterLast('/') })
            // Each added entry has type 1, and the choose action fired exactly once with the same
            // list that localPaths holds.
            assertEquals(listOf(1, 1), images.data.map { it.type })
            assertEquals(images.localPaths, picked.single())
        } finally {
            System.clearProperty("ggzj.pick.dir")
        }
    }
}
