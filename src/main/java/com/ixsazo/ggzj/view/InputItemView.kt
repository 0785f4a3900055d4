/*
 * A horizontal row with a fixed-width title on the left and an EditText filling the rest. The two
 * texts come from android:text and android:hint in the layout XML, and content reads or replaces
 * the typed text.
 */
package com.ixsazo.ggzj.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.ixsazo.ggzj.utils.getDp

/**
 * 表单输入条目：左边标题（android:text），右边输入框（提示为 android:hint）
 */
class InputItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val titleText = TextView(context)
    private val contentEdit = EditText(context)

    // 输入的内容
    var content: String
        get() = contentEdit.text.toString()
        set(value) = contentEdit.setText(value)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        minimumHeight = getDp(50f)
        setPadding(getDp(15f), 0, getDp(15f), 0)
        // Index 0 is android:text and 1 is android:hint, in the array's order; recycle returns the
        // TypedArray once both are read.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text, android.R.attr.hint))
        titleText.text = a.getText(0)
        contentEdit.hint = a.getText(1)
        a.recycle()
        titleText.setTextColor(Color.BLACK)
        // With no background, the field draws without its default underline.
        contentEdit.background = null
        contentEdit.textSize = 14f
        addView(titleText, LayoutParams(getDp(90f), LayoutParams.WRAP_CONTENT))
        // Width 0 with weight 1 makes the field take all the width left after the title.
        addView(contentEdit, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    /**
     * Only the field is toggled; the title stays as it is.
     */
    fun setEnable(enable: Boolean) {
        contentEdit.isEnabled = enable
    }
}
