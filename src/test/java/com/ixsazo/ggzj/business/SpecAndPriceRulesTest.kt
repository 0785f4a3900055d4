/*
 * Checks the input rules of two spec-editing popups: each save or confirm with a required value
 * missing must show that value's toast, in the order the screen checks them, and a complete entry
 * must write its result back. Image picking is steered by the "ggzj.pick.dir" system property,
 * which points at a temporary folder; clearPicks removes both the property and the folder after
 * each test.
 */
package com.ixsazo.ggzj.business

import android.widget.CheckBox
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.data.business.EditSpecInfo
import com.ixsazo.ggzj.awaitToast
import com.ixsazo.ggzj.nearby.host
import com.ixsazo.ggzj.ui.mine.business.view.AddSecondSpecPopup
import com.ixsazo.ggzj.ui.mine.business.view.FirstSpecItemView
import com.ixsazo.ggzj.ui.mine.business.view.LimitTimeSecondSpecView
import com.lxj.xpopup.XPopup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpecAndPriceRulesTest {
    private val folder = TemporaryFolder().apply { create() }

    @After
    fun clearPicks() {
        System.clearProperty("ggzj.pick.dir")
        folder.delete()
    }

    @Test
    fun secondSpecChecksRunInScreenOrderAndUnlimitedStockSavesAsUnlimited() {
        val host = host()
        var saved: FirstSpecItemView.SpecItemInfo? = null
        XPopup.Builder(host).asCustom(AddSecondSpecPopup(host, null).apply { resultCallback = { saved = it } }).show()
        val popup = popupRoot()
        // Each round presses save, expects the toast for the first field still empty, then fills
        // that field with "1"; the list order must therefore match the popup's check order.
        listOf(
            R.id.secondLevelEdit to "请输入二级规格名称", R.id.priceEdit to "请输入商品价格",
            R.id.stockEdit to "请输入库存数量", R.id.unitText to "请输入单位"
        ).forEach { (field, message) ->
            popup.click(R.id.saveText)
            awaitToast(message)
            popup.type(field, "1")
        }
        popup.click(R.id.saveText)
        awaitToast("请选择规格图片")
        folder.newFile("spec.png")
        System.setProperty("ggzj.pick.dir", folder.root.path)
        popup.click(R.id.specImageLayout)
        // Ticking the stock checkbox overrides the "1" typed into stock, so the saved value is
        // "无限".
        popup.findViewById<CheckBox>(R.id.stockCheckBox).isChecked = true
        popup.click(R.id.saveText)
        assertEquals("无限", saved!!.stock)
        assertEquals("spec.png", saved!!.specImagePath.substringAfterLast('/'))
    }

    @Test
    fun promotionPriceNeedsAPriceAndACount() {
        val info = EditSpecInfo(name = "白色", promotionPrice = 29.9, promotionLimit = "")
        val spec = LimitTimeSecondSpecView(host(), info)
        spec.binding.priceEdit.performClick()
        val popup = popupRoot()
        // The field is cleared first because it opens holding the existing promotion price.
        popup.type(R.id.priceEdit, "")
        popup.click(R.id.confirmText)
        awaitToast("请输入促销价")
        popup.type(R.id.priceEdit, "19.9")
        popup.click(R.id.confirmText)
        awaitToast("请输入促销数量")
        popup.type(R.id.countEdit, "5")
        popup.click(R.id.confirmText)
        assertEquals("19.9", spec.binding.priceEdit.text.toString())
        // The confirm updates the same EditSpecInfo instance that was passed to the view, so both
        // fields are read back from it.
        assertEquals(19.9 to "5", info.promotionPrice to info.promotionLimit)
    }
}
