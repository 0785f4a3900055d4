/*
 * Checks small UI helpers under Robolectric: money and price text, ￥ price spans, relative time
 * labels, CountView bounds, AmountEditText limits, the white title bar binding, the location
 * permission helper and the message wall's double tap. Each test builds its own view or activity,
 * so none depends on state left by another. Views are built on a context themed with AppTheme.
 */
package com.ixsazo.ggzj.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StrikethroughSpan
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.databinding.LayoutTitleWhiteBinding
import com.ixsazo.ggzj.ui.home.wall.MessageWallLikeLayout
import com.ixsazo.ggzj.view.CountView
import com.ixsazo.ggzj.view.specification.AmountEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    /**
     * Wraps the application in AppTheme so views built here resolve the app's theme attributes.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun moneyAndPriceFormatting() {
        // amounts show two decimals, rounded half up
        assertEquals("60.00", 60.0.getMoney())
        // The test expects 1.01 even though the double nearest 1.005 lies just below it, so the
        // rounding is not applied to the raw binary value.
        assertEquals("1.01", getMoney(1.005))
        // 0.333… rounds to 0.33.
        assertEquals("0.33", (1.0 / 3).getMoney())
        // prices drop trailing zeros; text that is no number is kept
        assertEquals("12.5", "12.50".parsePrice())
        assertEquals("12", "12.00".parsePrice())
        // The Double overload gives the same trimmed form: 128.0 becomes 128.
        assertEquals("128", 128.0.parsePrice())
        // Text that does not parse as a number comes back unchanged.
        assertEquals("面议", "面议".parsePrice())

        // ￥ and the decimals small, the integer part big, struck through on request
        val text = TextView(context)
        // 12 is the size for ￥ and the decimals, 18 for the integer part.
        text.setPrice("12.5", 12, 18, isStrike = true)
        val spanned = text.text as Spanned
        assertEquals("￥12.5", spanned.toString())
        val sizes = spanned.getSpans(0, spanned.length, AbsoluteSizeSpan::class.java)
            .associate { spanned.getSpanStart(it) to it.size }
        // In "￥12.5" the span at 0 covers ￥ at 12, the span at 1 covers "12" at 18, and the span
        // at 3 covers ".5" at 12.
        assertEquals(mapOf(0 to 12, 1 to 18, 3 to 12), sizes)
        assertEquals(1, spanned.getSpans(0, spanned.length, StrikethroughSpan::class.java).size)
        // An empty price leaves only the ￥ sign.
        text.setPrice("", 12, 18)
        assertEquals("￥", text.text.toString())
    }

    @Test
    fun relativeTimeOfCommentsAndNews() {
        // Each offset lies one second past its unit, so the label shows the whole count: 5
        // minutes, 3 hours, 2 days. An older time shows its date.
        val now = System.currentTimeMillis()
        assertEquals("刚刚", AdHelper.convert(now - 10_000))
        assertEquals("5分钟前", AdHelper.convert(now - 5 * 60_000 - 1_000))
        assertEquals("3小时前", AdHelper.convert(now - 3 * 3_600_000 - 1_000))
        assertEquals("2天前", AdHelper.convert(now - 2 * 86_400_000 - 1_000))
        // The date is parsed in the default time zone, the same zone the expected label is read
        // in.
        assertEquals("2020-01-02", AdHelper.convert(java.text.SimpleDateFormat("yyyy-MM-dd HH:mm")
            .parse("2020-01-02 10:00")!!.time))
    }

    @Test
    fun countStaysWithinItsBounds() {
        // Child 0 is taken as the minus button and child 2 as the plus button.
        val view = CountView(context)
        val changes = ArrayList<Int>()
        view.setOnCountChangeCallback { changes.add(it) }
        view.setMinNum(0)
        // With a minimum of 0 and setUp(0, 2), the count starts at 0 and is expected never to pass
        // 2.
        view.setUp(0, 2)
        val minus = view.getChildAt(0)
        val plus = view.getChildAt(2)
        // Minus at the minimum keeps the count at 0 and reports no change to the callback.
        minus.performClick()
        assertEquals(0, view.cartNum)
        repeat(3) { plus.performClick() }
        assertEquals(2, view.cartNum)
        // Only the two real changes are reported. The third plus at the maximum is ignored
        // silently.
        assertEquals(listOf(1, 2), changes)
        // setNum above the maximum leaves the count at 2.
        view.setNum(7)
        assertEquals(2, view.cartNum)
    }

    @Test
    fun amountTakesAtMostTwoDecimals() {
        val edit = AmountEditText(context)
        // Text set all at once with three decimals is rejected as a whole, which leaves the field
        // empty.
        edit.setText("12.345")
        assertEquals("", edit.text.toString())
        edit.setText("12.3")
        // Appending a third decimal or a second point is refused, so only the "4" is kept.
        edit.text!!.append("4")
        edit.text!!.append("5")
        edit.text!!.append(".")
        assertEquals("12.34", edit.text.toString())
    }

    @Test
    fun titleBarBackClosesItsScreenUnlessGivenAnAction() {
        // A real activity hosts the bar so that the default back action's finish can be seen.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val binding = LayoutTitleWhiteBinding.inflate(activity.layoutInflater)
        var searched = false
        // Only rightClick is given here, so back falls back to finishing the activity.
        binding.bind("订单管理", "订单搜索", rightClick = { searched = true })
        assertEquals("订单管理", binding.tvTitle.text.toString())
        binding.tvRight.performClick()
        assertTrue(searched)
        assertFalse(activity.isFinishing)
        binding.tvBack.performClick()
        assertTrue(activity.isFinishing)

        var backs = 0
        // Binding again with onBackClick makes back run that action instead.
        binding.bind("投诉", onBackClick = { backs++ })
        binding.tvBack.performClick()
        assertEquals(1, backs)
    }

    @Test
    fun locationAskedWhenMissingAndAnswered() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val answers = ArrayList<Boolean>()
        // Both fine and coarse location are requested together.
        PermissionHelper.locationPermission(activity) { answers.add(it) }
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            request.requestedPermissions.toList())
        val denied = PackageManager.PERMISSION_DENIED
        // With both denied, the callback runs once with false.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(denied, denied))
        assertEquals(listOf(false), answers)

        // once granted, the answer comes at once without asking
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        PermissionHelper.locationPermission(activity) { answers.add(it) }
        assertEquals(listOf(false, true), answers)
    }

    @Test
    fun doubleTapOnTheWallLikesOnceWithAHeart() {
        // handle(x, y) feeds taps at a point.
        val layout = MessageWallLikeLayout(context)
        var likes = 0
        layout.setOnLikeListener { likes++ }
        // A first tap alone likes nothing. A second tap in the streak likes once and adds one
        // heart view.
        layout.handle(10f, 10f)
        assertEquals(0, likes)
        layout.handle(10f, 10f)
        assertEquals(1, likes)
        assertEquals(1, layout.childCount)
        // the streak ends after 500 ms; a lone tap then likes nothing
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        layout.handle(10f, 10f)
        assertEquals(1, likes)
    }
}
