package com.ixsazo.ggzj.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import com.ixsazo.commonlib.base.BaseApplication

/**
 * Builds styled text piece by piece: each append starts a piece, and the set... calls that follow
 * style that piece.
 */
class SpanUtils {
    private val builder = SpannableStringBuilder()
    private var start = 0

    fun append(text: CharSequence): SpanUtils {
        start = builder.length
        builder.append(text)
        return this
    }

    /** A drawable resource as a picture in the text; align is DynamicDrawableSpan's (2 = centre). A resId of -1 adds nothing. */
    fun appendImage(resId: Int, align: Int): SpanUtils {
        start = builder.length
        if (resId != -1) {
            builder.append(" ")
            style(ImageSpan(BaseApplication.getApplication(), resId, align))
        }
        return this
    }

    fun setForegroundColor(color: Int) = style(ForegroundColorSpan(color))

    fun setFontSize(size: Int, isDp: Boolean) = style(AbsoluteSizeSpan(size, isDp))

    fun setBold() = style(StyleSpan(Typeface.BOLD))

    fun setClickSpan(span: ClickableSpan) = style(span)

    fun create(): SpannableStringBuilder = builder

    private fun style(span: Any): SpanUtils {
        builder.setSpan(span, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }
}
