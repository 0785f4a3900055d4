package com.ixsazo.ggzj.utils

import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StrikethroughSpan
import android.widget.TextView
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * dp 转 px
 */
fun getDp(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

val Float.dp: Int
    @JvmName("toDp")
    get() = getDp(this)

/**
 * 金额保留两位小数，四舍五入
 */
fun Double.getMoney(): String = BigDecimal.valueOf(this).setScale(2, RoundingMode.HALF_UP).toPlainString()

@JvmName("formatMoney")
fun getMoney(money: Double): String = money.getMoney()

/**
 * 价格去掉末尾多余的0，如 12.50 -> 12.5，12.00 -> 12；不是数字时原样返回
 */
fun String.parsePrice(): String = toBigDecimalOrNull()?.stripTrailingZeros()?.toPlainString() ?: this

fun Double.parsePrice(): String = BigDecimal.valueOf(this).stripTrailingZeros().toPlainString()

/**
 * 显示价格：￥和小数部分用 smallSize，整数部分用 bigSize（单位 sp），isStrike 时加删除线
 */
fun TextView.setPrice(price: String, smallSize: Int, bigSize: Int, isStrike: Boolean = false) {
    val text = "￥$price"
    val dot = text.indexOf('.').let { if (it < 0) text.length else it }
    val span = SpannableString(text)
    // 空的区间不能设置 EXCLUSIVE 的 span
    fun mark(what: Any, start: Int, end: Int) {
        if (end > start) span.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    mark(AbsoluteSizeSpan(smallSize, true), 0, 1)
    mark(AbsoluteSizeSpan(bigSize, true), 1, dot)
    mark(AbsoluteSizeSpan(smallSize, true), dot, text.length)
    if (isStrike) {
        mark(StrikethroughSpan(), 0, text.length)
    }
    this.text = span
}

/**
 * 手机号中间四位隐藏，如 138****5678
 */
fun String.getSafePhone(): String = if (length == 11) replaceRange(3, 7, "****") else this
