/*
 * Binds the three title-bar layouts the same way. Each generated binding class is its own type, so
 * each gets a bind extension that passes its tvBack, tvTitle and tvRight to the shared bindTitle.
 * The default back action walks the view's context down to its Activity and finishes it. The
 * rating layout's helpers set its title and read its stars.
 */
package com.ixsazo.ggzj.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.TextView
import com.ixsazo.ggzj.databinding.LayoutEvaluateRatingBinding
import com.ixsazo.ggzj.databinding.LayoutTitleBlueColorBinding
import com.ixsazo.ggzj.databinding.LayoutTitleMainColorBinding
import com.ixsazo.ggzj.databinding.LayoutTitleWhiteBinding

/**
 * 标题栏：标题、右侧文字及点击；返回默认关闭所在的 Activity
 */
fun LayoutTitleWhiteBinding.bind(
    title: String,
    rightText: String? = null,
    onBackClick: () -> Unit = { root.context.findActivity()?.finish() },
    rightClick: (() -> Unit)? = null
) = bindTitle(tvBack, tvTitle, tvRight, title, rightText, onBackClick, rightClick)

fun LayoutTitleMainColorBinding.bind(
    title: String,
    rightText: String? = null,
    onBackClick: () -> Unit = { root.context.findActivity()?.finish() },
    rightClick: (() -> Unit)? = null
) = bindTitle(tvBack, tvTitle, tvRight, title, rightText, onBackClick, rightClick)

fun LayoutTitleBlueColorBinding.bind(
    title: String,
    rightText: String? = null,
    onBackClick: () -> Unit = { root.context.findActivity()?.finish() },
    rightClick: (() -> Unit)? = null
) = bindTitle(tvBack, tvTitle, tvRight, title, rightText, onBackClick, rightClick)

/**
 * A null rightText clears the right label; a null rightClick sets no listener, leaving whatever
 * listener was there before.
 */
private fun bindTitle(
    tvBack: View, tvTitle: TextView, tvRight: TextView,
    title: String, rightText: String?, onBackClick: () -> Unit, rightClick: (() -> Unit)?
) {
    tvTitle.text = title
    tvBack.setOnClickListener { onBackClick.invoke() }
    tvRight.text = rightText ?: ""
    rightClick?.let { click -> tvRight.setOnClickListener { click.invoke() } }
}

/**
 * Unwraps ContextWrapper layers via baseContext until an Activity turns up. A chain with no
 * Activity, such as the application context, gives null, and the default back action then does
 * nothing.
 */
private fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/**
 * 评价星级：标题和星级
 */
fun LayoutEvaluateRatingBinding.bind(title: String) {
    titleText.text = title
}

/**
 * toInt truncates, so 3.5 stars reads as 3.
 */
fun LayoutEvaluateRatingBinding.getRating(): Int = ratingBar.rating.toInt()
