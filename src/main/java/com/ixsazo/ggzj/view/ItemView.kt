/*
 * A settings-style row: a title from android:text on the left, then a grey content text and a " >"
 * arrow pushed to the right edge; setContent changes only the grey text.
 */
package com.ixsazo.ggzj.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.ixsazo.ggzj.utils.getDp

/**
 * 设置页等的条目：左边标题（android:text），右边内容和箭头
 */
class ItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val titleText = TextView(context)
    private val contentText = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        minimumHeight = getDp(50f)
        setPadding(getDp(15f), 0, getDp(15f), 0)
        // Only android:text is read; without it in the XML the title stays empty.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        titleText.text = a.getText(0)
        a.recycle()
        titleText.setTextColor(Color.BLACK)
        contentText.setTextColor(Color.GRAY)
        // Weight 1 on the title lets it absorb spare width, which pushes the content and arrow to
        // the right.
        addView(titleText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(contentText)
        addView(TextView(context).apply { text = " >" })
    }

    fun setContent(content: String) {
        contentText.text = content
    }
}
