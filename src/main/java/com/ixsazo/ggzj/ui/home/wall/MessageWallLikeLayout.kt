/*
 * A LikeLayout that takes taps only through handle(). Once the tap count reaches two, it shows a
 * heart at the tap point and fires the like callback.
 */
package com.ixsazo.ggzj.ui.home.wall

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.ixsazo.ggzj.view.LikeLayout

class MessageWallLikeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LikeLayout(context, attrs) {

    /**
     * 对外处理点赞行为
     * @param x 点击位置x
     * @param y 点击位置y
     */
    fun handle(x: Float, y: Float) {
        mClickCount++
        mHandler.removeCallbacksAndMessages(null)
        //进行双击行为处理
        if (mClickCount.toInt() >= 2) {
            addHeartView(x, y)
            onLikeListener.invoke()
            mHandler.sendEmptyMessageDelayed(1, 500L)
        } else {
            mHandler.sendEmptyMessageDelayed(0, 500L)
        }
    }

    /**
     * Returning false turns down every touch, so this layout counts taps only through handle().
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }

}
