/*
 * A banner that shows queued names one at a time. addData enqueues a name and, when idle, starts
 * showNext, which shows the head of the queue and reschedules itself every 2000 ms until the queue
 * is empty, then hides the view. release cancels the pending step and drops the queue.
 */
package com.ixsazo.ggzj.ui.live.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.LinkedList

/**
 * 进场横幅：“昵称 进入了直播间”逐条显示，每条 2 秒
 */
class AudienceEnterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    private val queue = LinkedList<String>()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * True while a showNext chain is scheduled, which keeps addData from starting a second chain
     * that would shorten each name's 2-second turn.
     */
    private var showing = false

    init {
        visibility = GONE
    }

    fun addData(name: String) {
        queue.add(name)
        if (!showing) showNext()
    }

    private fun showNext() {
        val name = queue.poll()
        if (name == null) {
            showing = false
            visibility = GONE
            return
        }
        showing = true
        text = "$name 进入了直播间"
        visibility = VISIBLE
        handler.postDelayed({ showNext() }, 2000)
    }

    fun release() {
        handler.removeCallbacksAndMessages(null)
        queue.clear()
        showing = false
    }
}
