package com.ixsazo.ggzj.ui.cart.view

import android.view.View
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils

/**
 * Tapping a cart row's count asks for a new one; a count within 1 to maxCount goes to
 * NumChangeCallback.
 */
internal class NumClickListener(val view: CartChildGoodView) : View.OnClickListener {
    override fun onClick(v: View) {
        PopupHelper.showInputConfirmDialog(v.context, "修改数量", "", view.binding.numText.text.toString(), "请输入数量") {
            val num = it.trim().toIntOrNull() ?: 0
            when {
                num < 1 -> ToastUtils.showShort("最少购买1件哦！")
                num > view.maxCount -> ToastUtils.showShort("最多只能买${view.maxCount}件哦！")
                else -> NumChangeCallback(this).invoke(num)
            }
        }
    }
}
