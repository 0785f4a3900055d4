/*
 * An ImageView measured with its width spec used for the height as well, so an exact width of,
 * e.g., 300 px gives a 300 × 300 view.
 */
package com.ixsazo.ggzj.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 高度等于宽度的 ImageView
 */
class SquareImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
