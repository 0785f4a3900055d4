/*
 * A vertical, centred grey message for empty lists, defaulting to 暂无数据. A tap anywhere on the view
 * calls the refresh listener, which does nothing until setOnRefreshListener replaces it.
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
 * 列表空数据时显示的提示，点击可重新加载
 */
class RVEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val emptyText = TextView(context)

    private var onRefreshListener: () -> Unit = {}

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        minimumHeight = getDp(200f)
        emptyText.text = "暂无数据"
        emptyText.setTextColor(Color.GRAY)
        emptyText.textSize = 14f
        addView(emptyText)
        setOnClickListener { onRefreshListener.invoke() }
    }

    fun setEmptyText(text: String) {
        emptyText.text = text
    }

    fun setOnRefreshListener(listener: () -> Unit) {
        onRefreshListener = listener
    }
}
