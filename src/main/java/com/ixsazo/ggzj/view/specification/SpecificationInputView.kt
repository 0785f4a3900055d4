/*
 * A row with a title from android:text and an EditText that takes the remaining width, its hint
 * from android:hint. The EditText is public, so callers can reach it directly as well as through
 * content.
 */
package com.ixsazo.ggzj.view.specification

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 规格输入项：标题（android:text）和输入框（提示为 android:hint）
 */
class SpecificationInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val titleText = TextView(context)
    val contentEdit = EditText(context)

    // 输入的内容
    var content: String
        get() = contentEdit.text.toString()
        set(value) = contentEdit.setText(value)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Index 0 is android:text and 1 is android:hint, in the array's order; the TypedArray is
        // recycled once read.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text, android.R.attr.hint))
        titleText.text = a.getText(0)
        contentEdit.hint = a.getText(1)
        a.recycle()
        contentEdit.textSize = 14f
        addView(titleText)
        addView(contentEdit, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }
}
