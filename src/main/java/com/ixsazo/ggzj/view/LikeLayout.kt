/*
 * Turns taps into likes. Each touch-down bumps a click count, and a handler message 500 ms later
 * resets it once tapping pauses. From the second quick tap on, each tap floats a heart at the
 * touch point. In live mode each such tap calls onLikeListener; otherwise one call comes when the
 * burst ends. onPause drops the pending like, the count and any hearts still animating.
 */
package com.ixsazo.ggzj.view

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView
import com.ixsazo.ggzj.utils.getDp

/**
 * 双击点赞层：连续点击两次及以上时在点击处飘出爱心并点赞
 */
open class LikeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    // 500ms 内的连续点击次数
    protected var mClickCount = 0

    // 实时点赞：每次双击都回调；否则一串连击结束后回调一次
    private var forLive = true
    /**
     * Set by a multi-tap outside live mode and consumed when the message with what 1 arrives.
     */
    private var pendingLike = false

    /**
     * Any message ends a burst by zeroing the count; only what 1, which is sent after a multi-tap,
     * can deliver the pending like.
     */
    protected val mHandler = Handler(Looper.getMainLooper()) { msg ->
        mClickCount = 0
        if (msg.what == 1 && pendingLike) {
            pendingLike = false
            onLikeListener.invoke()
        }
        true
    }

    @JvmField
    protected var onLikeListener: () -> Unit = {}

    private val hearts = ArrayList<TextView>()

    fun setOnLikeListener(listener: () -> Unit) {
        onLikeListener = listener
    }

    fun setForLive(forLive: Boolean) {
        this.forLive = forLive
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Trace with forLive false: tap 1 posts message 0. Tap 2 within 500 ms cancels it, adds a
        // heart, sets pendingLike and posts message 1. Tap 3 repeats that. 500 ms after the last
        // tap, one like is delivered.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            mClickCount++
            mHandler.removeCallbacksAndMessages(null)
            if (mClickCount >= 2) {
                addHeartView(event.rawX, event.rawY)
                if (forLive) onLikeListener.invoke() else pendingLike = true
                mHandler.sendEmptyMessageDelayed(1, 500L)
            } else {
                mHandler.sendEmptyMessageDelayed(0, 500L)
            }
        }
        // Consumes every event, so this layout keeps receiving the rest of each gesture after its
        // down event.
        return true
    }

    /**
     * 在屏幕坐标 (x, y) 处飘出一个爱心
     */
    protected fun addHeartView(x: Float, y: Float) {
        val location = IntArray(2)
        getLocationOnScreen(location)
        val size = getDp(60f)
        val heart = TextView(context)
        heart.text = "❤"
        heart.gravity = Gravity.CENTER
        heart.textSize = 40f
        heart.setTextColor(Color.RED)
        addView(heart, LayoutParams(size, size))
        hearts.add(heart)
        // rawX and rawY are screen coordinates, so the layout's screen position is subtracted and
        // half the heart's size centres it; e.g. layout at (0, 200), tap at (300, 500) and size
        // 180 px give (210, 210).
        heart.x = x - location[0] - size / 2f
        heart.y = y - location[1] - size / 2f
        // Floats up two heart heights while fading and growing over 800 ms, then removes itself
        // from the layout and from the list.
        heart.animate().translationYBy(-size * 2f).alpha(0f).scaleX(1.5f).scaleY(1.5f)
            .setDuration(800L)
            .withEndAction {
                removeView(heart)
                hearts.remove(heart)
            }
            .start()
    }

    fun onPause() {
        mHandler.removeCallbacksAndMessages(null)
        mClickCount = 0
        pendingLike = false
        // A cancelled ViewPropertyAnimator skips withEndAction, so the hearts are removed here and
        // the list is cleared after the loop.
        hearts.forEach {
            it.animate().cancel()
            removeView(it)
        }
        hearts.clear()
    }
}
