/*
 * Draws three white bars whose heights rise and fall on a sine wave, redrawing itself every 100 ms
 * while it is shown.
 */
package com.ixsazo.ggzj.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import kotlin.math.sin

/**
 * 直播中图标：三根高低跳动的竖条
 */
class LivingIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Bars sit at 0, 2 and 4 fifths of the width, one bar-width apart; e.g. a width of 50
        // gives bars at 0, 20 and 40, each 10 wide.
        val barWidth = width / 5f
        val time = SystemClock.uptimeMillis() / 150.0
        for (i in 0 until 3) {
            // The bars are 2 radians out of phase with each other, each height stays between 30%
            // and 100% of the view, and time advances one radian every 150 ms.
            val level = 0.3f + 0.7f * ((sin(time + i * 2.0) + 1) / 2).toFloat()
            val left = barWidth * (i * 2)
            canvas.drawRect(left, height * (1 - level), left + barWidth, height.toFloat(), paint)
        }
        // Once the view is not shown, the redraw loop stops until something redraws it again.
        if (isShown) postInvalidateDelayed(100L)
    }
}
