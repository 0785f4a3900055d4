/*
 * A minus/number/plus stepper. The buttons step by one only while the value stays within
 * minNum..maxNum, and they report each change to the callback. setNum and setUp clamp the value
 * silently, without calling it.
 */
package com.ixsazo.ggzj.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.ixsazo.ggzj.utils.getDp

/**
 * 数量加减器，数量保持在 [minNum, maxNum] 之内
 */
class CountView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val minusText = cell("-")
    private val numText = cell("")
    private val plusText = cell("+")

    /**
     * These defaults apply until setMinNum or setUp changes them.
     */
    private var minNum = 1
    private var maxNum = 99999

    // 当前数量
    var cartNum = 1
        private set

    private var onCountChange: (Int) -> Unit = {}

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(minusText)
        addView(numText)
        addView(plusText)
        // At a bound a click does nothing and fires no callback.
        minusText.setOnClickListener {
            if (cartNum > minNum) changeTo(cartNum - 1)
        }
        plusText.setOnClickListener {
            if (cartNum < maxNum) changeTo(cartNum + 1)
        }
        showNum()
    }

    private fun cell(text: String) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        minWidth = getDp(28f)
    }

    /**
     * The only path that notifies onCountChange.
     */
    private fun changeTo(num: Int) {
        cartNum = num
        showNum()
        onCountChange.invoke(cartNum)
    }

    private fun showNum() {
        numText.text = cartNum.toString()
    }

    fun setNum(num: Int) {
        // Clamped to min first, then max, so if min exceeds max the result is max. E.g. with min
        // 1, setUp(0, 5) shows 1 and setUp(8, 5) shows 5.
        cartNum = num.coerceAtLeast(minNum).coerceAtMost(maxNum)
        showNum()
    }

    /**
     * Only moves the bound; the shown number is not re-clamped until the next setNum or setUp.
     */
    fun setMinNum(min: Int) {
        minNum = min
    }

    /**
     * @param num 当前数量
     * @param max 最大数量
     */
    fun setUp(num: Int, max: Int) {
        // maxNum is set before setNum so the new number is clamped against the new maximum.
        maxNum = max
        setNum(num)
    }

    fun setOnCountChangeCallback(callback: (Int) -> Unit) {
        onCountChange = callback
    }
}
