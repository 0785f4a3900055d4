/*
 * Shows a centered popup for entering cost, sale and member prices, prefilled from three public
 * string fields. The caller must set those fields and resultCallback before the popup is created,
 * because onCreate copies the fields into the inputs only once. Confirm passes the three texts to
 * resultCallback only when none of them is empty, then dismisses. Cancel only dismisses.
 */
package com.ixsazo.ggzj.ui.mine.business.view

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.ixsazo.commonlib.utils.DisplayUtil
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.view.specification.AmountEditText

class AddToSelfSupportPopup(context: Context) : CenterPopupView(context) {

    private lateinit var costPriceEdit: AmountEditText
    private lateinit var salePriceEdit: AmountEditText
    private lateinit var memberPriceEdit: AmountEditText

    /**
     * Read only in onCreate, so a change made after the popup is created never reaches the input.
     */
    var costPrice: String = ""
    var salePrice: String = ""
    var vipPrice: String = ""

    /**
     * The default does nothing, so if no callback is set, confirm just closes the popup.
     */
    var resultCallback: (costPrice: String, salePrice: String, vipPrice: String) -> Unit =
        { c, s, v -> }

    override fun onCreate() {
        super.onCreate()

        costPriceEdit = findViewById(R.id.originalPriceEdit)
        salePriceEdit = findViewById(R.id.salePriceEdit)
        memberPriceEdit = findViewById(R.id.memberPriceEdit)

        costPriceEdit.setText(costPrice)
        salePriceEdit.setText(salePrice)
        memberPriceEdit.setText(vipPrice)

        findViewById<TextView>(R.id.cancelText).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.confirmText).setOnClickListener {
            val c = costPriceEdit.text.toString()
            val s = salePriceEdit.text.toString()
            val v = memberPriceEdit.text.toString()
            // Checks run in cost, sale, member order. The first empty field shows a toast and
            // returns, which keeps the popup open and skips the callback.
            if (c.isEmpty()) {
                ToastUtils.showShort("请输入成本价")
                return@setOnClickListener
            }
            if (s.isEmpty()) {
                ToastUtils.showShort("请输入售价")
                return@setOnClickListener
            }
            if (v.isEmpty()) {
                ToastUtils.showShort("请输入会员价")
                return@setOnClickListener
            }
            resultCallback(c, s, v)
            dismiss()
        }
    }

    /**
     * Lets the popup grow up to the full screen width.
     */
    override fun getMaxWidth(): Int {
        return DisplayUtil.getScreenWidth()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_add_to_self_support
    }

}
