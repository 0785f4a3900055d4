/*
 * An EditText for money amounts. Its filter builds the text an edit would produce and rejects the
 * whole edit unless the result matches AMOUNT.
 */
package com.ixsazo.ggzj.view.specification

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * 金额输入框：只能输入数字和一个小数点，小数最多两位
 */
class AmountEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        filters = filters + InputFilter { source, start, end, dest, dstart, dend ->
            val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
            // null keeps the edit and "" drops it. "12.3" plus "4" passes, while "12.34" plus "5"
            // or a second point fails. An empty field passes, so deleting is always allowed.
            if (AMOUNT.matches(result)) null else ""
        }
    }

    companion object {
        /**
         * Digits, then optionally a point and up to two digits; "" and "." also match.
         */
        private val AMOUNT = Regex("\\d*(\\.\\d{0,2})?")
    }
}
