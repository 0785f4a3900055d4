/*
 * Shows a centered popup with one amount input for an order price, prefilled from orderPrice when
 * onCreate runs. Confirm hands the non-empty text to resultCallback and dismisses. An empty input
 * shows a toast and keeps the popup open.
 */
package com.ixsazo.ggzj.ui.mine.business.view

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.ixsazo.commonlib.utils.DisplayUtil
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.view.specification.AmountEditText

class EditOrderPricePopup(context: Context) : CenterPopupView(context) {

    private lateinit var priceEdit: AmountEditText
    /**
     * Set this before the popup is created, because it is copied into the input only once.
     */
    var orderPrice: String = ""

    var resultCallback: (price: String) -> Unit = {}

    override fun onCreate() {
        super.onCreate()

        priceEdit = findViewById(R.id.priceEdit)
        priceEdit.setText(orderPrice)

        findViewById<TextView>(R.id.cancelText).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.confirmText).setOnClickListener {
            val p = priceEdit.text.toString()
            if (p.isEmpty()) {
                ToastUtils.showShort("请输入价格")
                return@setOnClickListener
            }
            // Passes the text exactly as typed, with no numeric parsing in this class.
            resultCallback(p)
            priceEdit.setText(p)
            dismiss()
        }
    }

    override fun getMaxWidth(): Int {
        return DisplayUtil.getScreenWidth()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_edit_order_price
    }

}
