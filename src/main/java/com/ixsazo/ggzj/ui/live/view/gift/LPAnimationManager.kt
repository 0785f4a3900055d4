/*
 * A process-wide queue of gift banners. addAnimalMessage enqueues a message and, when idle, starts
 * showNext. showNext adds one white text line to the container set by addGiftContainer, then after
 * 3000 ms removes it and shows the next one. release cancels the timer, clears the queue and the
 * container's views, and forgets the container and activity.
 */
package com.ixsazo.ggzj.ui.live.view.gift

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import java.util.LinkedList

/**
 * 礼物横幅：消息排队，逐条在礼物容器里显示 3 秒
 */
object LPAnimationManager {
    private val queue = LinkedList<AnimMessage>()
    private val handler = Handler(Looper.getMainLooper())
    private var activity: Activity? = null
    private var container: ViewGroup? = null
    private var showing = false

    @JvmStatic
    fun init(activity: Activity) {
        this.activity = activity
    }

    @JvmStatic
    fun addGiftContainer(container: ViewGroup?) {
        this.container = container
    }

    @JvmStatic
    fun addAnimalMessage(message: AnimMessage) {
        queue.add(message)
        if (!showing) showNext()
    }

    private fun showNext() {
        val group = container
        val message = queue.poll()
        // Either case ends the chain. When the container is null, the polled message has already
        // been taken off the queue and is dropped.
        if (group == null || message == null) {
            showing = false
            return
        }
        showing = true
        val text = TextView(group.context)
        text.setTextColor(Color.WHITE)
        text.text = "${message.userName ?: ""} 送出 ${message.giftName ?: ""} x${message.giftNum}"
        group.addView(text)
        handler.postDelayed({
            group.removeView(text)
            showNext()
        }, 3000)
    }

    @JvmStatic
    fun release() {
        handler.removeCallbacksAndMessages(null)
        queue.clear()
        container?.removeAllViews()
        container = null
        activity = null
        showing = false
    }
}
