/*
 * Records the vertical velocity of each fling before delegating to RecyclerView. stopFling halts
 * scrolling and clears that value, so zero means either no fling was recorded or stopFling has run
 * since.
 */
package com.ixsazo.ggzj.ui.home.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * 首页列表的基类：记下最近一次 fling 的纵向速度，供内外列表交接
 */
open class BaseHomeRecyclerView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    RecyclerView(context, attrs, defStyleAttr) {

    /** 最近一次 fling 的纵向速度，停止 fling 后为 0 */
    var velocityY = 0
        private set

    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        // Stored before super.fling, even if RecyclerView then declines to fling.
        this.velocityY = velocityY
        return super.fling(velocityX, velocityY)
    }

    fun stopFling() {
        stopScroll()
        // Cleared after stopScroll so readers see no pending velocity.
        velocityY = 0
    }
}
