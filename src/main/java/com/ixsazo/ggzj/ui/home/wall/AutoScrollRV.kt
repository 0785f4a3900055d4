/*
 * Scrolls the list downward by itself from an endlessly repeating ValueAnimator and holds still
 * during touch gestures. start() builds and starts the animator, and onTouchEvent toggles the
 * autoScroll flag that the animator checks. pause() and resume() act on that animator, while
 * stop() drops it so the next start() rebuilds it.
 */
package com.ixsazo.ggzj.ui.home.wall

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class AutoScrollRV : RecyclerView {
    private var valueAnimator: ValueAnimator? = null
    private var autoScroll = false
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            // Only up and cancel end a gesture, so down, move and any other action keep auto
            // scrolling off until the finger lifts.
            MotionEvent.ACTION_UP -> autoScroll = true
            MotionEvent.ACTION_CANCEL -> autoScroll = true
            else -> autoScroll = false
        }
        return super.onTouchEvent(e)
    }

    fun start() {
        autoScroll = true
        if (valueAnimator == null) {
            valueAnimator = ValueAnimator.ofInt(0, 50)
            valueAnimator!!.repeatCount = ValueAnimator.INFINITE
            valueAnimator!!.setDuration(1000).addUpdateListener { animation: ValueAnimator ->
                val value = animation.animatedValue as Int
                if (autoScroll && canScrollVertically(1)) {
                    smoothScrollBy(0, value)
                }
            }
        }
        if (valueAnimator != null && !valueAnimator!!.isStarted) {
            valueAnimator!!.start()
        }
    }

    fun pause() {
        valueAnimator?.pause()
    }

    fun resume() {
        valueAnimator?.resume()
    }

    fun stop() {
        valueAnimator?.cancel()
        valueAnimator = null
    }
}
