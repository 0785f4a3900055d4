/*
 * Handles a click on a limited-time spec row. It opens an EditPromotionPricePopup prefilled with
 * the row's current price text and the spec's promotion limit. When the popup returns, it writes
 * the new values into the EditSpecInfo, shows the price in the row, and posts an EditSpecEvent
 * carrying that info.
 */
package com.ixsazo.ggzj.ui.mine.business.view

import android.annotation.SuppressLint
import android.view.View
import com.lxj.xpopup.XPopup
import com.ixsazo.ggzj.data.business.EditSpecInfo
import com.ixsazo.ggzj.data.event.EditSpecEvent
import org.greenrobot.eventbus.EventBus

internal class LimitTimeSecondSpecViewClickListener(
    private val specView: LimitTimeSecondSpecView, val info: EditSpecInfo
) : View.OnClickListener {

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View) {
        EditPromotionPricePopup(specView.context).apply {
            promotionPrice = specView.binding.priceEdit.text.toString()
            promotionCount = info.promotionLimit ?: ""
            // If str1 is not a number, for example "abc", promotionPrice becomes null while the
            // field still displays "abc".
            resultCallback = { str1, str2 ->
                info.promotionPrice = str1.toDoubleOrNull()
                info.promotionLimit = str2
                specView.binding.priceEdit.text = str1
                EventBus.getDefault().post(EditSpecEvent(info))
            }
        }.let {
            XPopup.Builder(specView.context)
                .asCustom(it)
                .show()
        }

    }
}
