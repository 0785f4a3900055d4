/*
 * Checks the nearby business list. Eleven Guiyang shops and one Chengdu shop are added next to the
 * seeded shop. The test then verifies distance ordering, a first page of 10 with load-more to 12,
 * keyword search and clearing it, and a city switch through the three-level picker. Names are read
 * from the adapter's data, so the assertions see bound data. The distance text is the one value
 * that needs a laid-out row.
 */
package com.ixsazo.ggzj.nearby

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.awaitUntil
import com.ixsazo.ggzj.contract.home.NearbyBusinessInfo
import com.ixsazo.ggzj.ui.home.nearby.NearbyBusinessActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class NearbyListTest {
    private fun names(rv: RecyclerView) = rows<NearbyBusinessInfo>(rv).map { it.name }

    @Test
    fun browseSearchAndChangeCity() {
        nearbyLogin()
        // For i from 1 to 11 the latitudes run from 26.61 to 26.71, each farther from the user at
        // 26.58 than the seeded shop.
        for (i in 1..11) nearShop("贵阳店$i", "贵州省贵阳市南明区${i}号", "26.${60 + i},106.71")
        nearShop("蓉城火锅", "四川省成都市锦江区1号", "30.65,104.07")

        NearbyBusinessActivity.startActivity(host())
        val screen = launched(NearbyBusinessActivity::class.java)
        assertEquals("贵阳", screen.findViewById<TextView>(R.id.cityText).text.toString())
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // Nearest first: the seeded shop at 26.5783 is closest to the user at 26.58.
        awaitUntil { names(list).size == 10 }
        assertEquals("黔味小馆", names(list)[0])
        assertTrue(row(list, 0).findViewById<TextView>(R.id.distanceText).text.matches(Regex("距我0\\.\\d\\d公里")))

        screen.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        awaitUntil { names(list).size == 12 }

        val search = screen.findViewById<EditText>(R.id.contentEdit)
        search.setText("贵阳店1")
        // Search matches by substring, so 贵阳店1 also finds 贵阳店10 and 贵阳店11, in that order.
        awaitUntil { names(list) == listOf("贵阳店1", "贵阳店10", "贵阳店11") }
        search.setText("贵阳店11")
        awaitUntil { names(list) == listOf("贵阳店11") }
        // deleteImage clears the search, and the list returns to a first page of 10.
        screen.findViewById<View>(R.id.deleteImage).performClick()
        awaitUntil { names(list).size == 10 }

        // 四川省 → 成都 in the three-level picker.
        val cities = screen.javaClass.getDeclaredField("options2Items").apply { isAccessible = true }
        awaitUntil { (cities.get(screen) as List<*>).size == 4 }
        screen.findViewById<View>(R.id.cityText).performClick()
        val picker = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // find returns the first NumberPicker depth-first in the dialog. Setting it to index 1
        // picks the second entry of that column.
        find(picker.window!!.decorView, NumberPicker::class.java)!!.value = 1
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        awaitUntil { screen.findViewById<TextView>(R.id.cityText).text.toString() == "成都" }
        awaitUntil { names(list) == listOf("蓉城火锅") }
    }
}
