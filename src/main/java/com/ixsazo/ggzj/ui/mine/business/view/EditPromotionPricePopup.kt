/*
 * Shows a centered popup for a promotion price and a promotion count, prefilled from
 * promotionPrice and promotionCount, which default to empty and "100". Confirm needs a non-empty
 * price and a nonzero integer count before it calls resultCallback and dismisses. Cancel only
 * dismisses.
 */
package com.ixsazo.ggzj.ui.mine.business.view

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.ixsazo.commonlib.utils.DisplayUtil
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.view.specification.AmountEditText

class EditPromotionPricePopup(context: Context) : CenterPopupView(context) {

    private lateinit var priceEdit: AmountEditText
    var promotionPrice: String = ""
    var promotionCount: String = "100"

    var resultCallback: (price: String, count: String) -> Unit = { p, c -> }

    override fun onCreate() {
        super.onCreate()

        priceEdit = findViewById(R.id.priceEdit)
        priceEdit.setText(promotionPrice)

        val countEdit = findViewById<EditText>(R.id.countEdit)
        countEdit.setText(promotionCount)

        findViewById<TextView>(R.id.cancelText).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.confirmText).setOnClickListener {
            val p = priceEdit.text.toString()
            // Blank or non-numeric count text becomes 0 and is rejected below. Input "050" parses
            // to 50, so the callback receives "50" rather than the raw text.
            val c = countEdit.text.toString().toIntOrNull() ?: 0
            // The price is checked before the count, so when both are invalid only the price toast
            // appears.
            if (p.isEmpty()) {
                ToastUtils.showShort("请输入促销价")
                return@setOnClickListener
            }
            if (c == 0) {
                ToastUtils.showShort("请输入促销数量")
                return@setOnClickListener
            }
            resultCallback(p, c.toString())
            priceEdit.setText(p)
            dismiss()
        }
    }

    override fun getMaxWidth(): Int {
        return DisplayUtil.getScreenWidth()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_edit_promotion_price
    }

}
