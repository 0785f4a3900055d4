/*
 * A vertical list nested inside a ParentRecyclerView, possibly through a ViewPager or ViewPager2
 * page. When attached, it walks up the view tree and gives the first ParentRecyclerView it finds
 * the pagers and the container view directly beneath it. During a touch gesture it decides the
 * drag direction once. For vertical drags it stops ancestors from intercepting. When a fling
 * toward the top ends at offset 0, the leftover velocity is handed to the parent.
 */
package com.ixsazo.ggzj.ui.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.ixsazo.ggzj.R
import kotlin.math.abs

class ChildRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHomeRecyclerView(context, attrs, defStyleAttr) {

    /**
     * Raw screen coordinates are used, so the distances measured do not depend on this view's own
     * scroll.
     */
    private var downX = 0f
    private var downY = 0f
    private val mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Stays null if no ParentRecyclerView ancestor is found, and then the fling handoff does
     * nothing.
     */
    private var parentRecyclerView: ParentRecyclerView? = null
    /**
     * Holds one of the companion constants. It is reset on every ACTION_DOWN and changed at most
     * once per gesture.
     */
    private var dragState = 0

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            val velocityY = velocityY
            // For example, if the list goes idle with velocityY -3000 while scrolled to its very
            // top, the parent is flung with -3000 and keeps moving.
            if (velocityY < 0 && this.computeVerticalScrollOffset() == 0) {
                parentRecyclerView?.fling(0, velocityY)
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                //重置状态
                dragState = DRAG_IDLE
                downX = ev.rawX
                downY = ev.rawY
                // Any fling still running stops on touch-down, so the touch catches the list.
                stopFling()
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                if (dragState == DRAG_IDLE) {
                    val offsetX = abs(ev.rawX - downX)
                    val offsetY = abs(ev.rawY - downY)
                    // For example, with a slop of 16 px, a move of 30 px across and 10 px down
                    // counts as horizontal. If neither distance passes the slop, the state stays
                    // idle and is checked again on the next move. Horizontal drags are only
                    // recorded and leave interception allowed, so pager ancestors can still take
                    // the gesture.
                    if (offsetX > offsetY && offsetX > mTouchSlop) {
                        dragState = DRAG_HORIZONTAL
                    } else if (offsetY > offsetX && offsetY > mTouchSlop) {
                        dragState = DRAG_VERTICAL
                        //纵向拖动时，父布局不要拦截触摸事件
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
        }
        return super.onTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        connectToParent()
    }

    /**
     * Each pager found overwrites the previous one, so the pager closest to the ParentRecyclerView
     * is kept. Under ViewPager2's inner list, and under a ViewPager unless this list is its direct
     * child, the child view on the path gets a tag pointing back to this list. The search ends at
     * the first ParentRecyclerView.
     */
    private fun connectToParent() {
        var viewPager: ViewPager? = null
        var viewPager2: ViewPager2? = null
        var lastView: View = this
        var tempParent: View? = parent as View
        while (tempParent != null) {
            // The inner list class of ViewPager2 is matched by its name, not by type.
            if (tempParent.javaClass.canonicalName == "androidx.viewpager2.widget.ViewPager2.RecyclerViewImpl") {
                lastView.setTag(R.id.tag_saved_child_recycler_view, this)
            } else if (tempParent is ViewPager) {
                if (lastView != this) {
                    lastView.setTag(R.id.tag_saved_child_recycler_view, this)
                }
                viewPager = tempParent
            } else if (tempParent is ViewPager2) {
                viewPager2 = tempParent
            } else if (tempParent is ParentRecyclerView) {
                tempParent.innerViewPager = viewPager
                tempParent.innerViewPager2 = viewPager2
                tempParent.childPagerContainer = lastView
                parentRecyclerView = tempParent
                return
            }
            lastView = tempParent
            tempParent = tempParent.parent as? View
        }
    }

    companion object {
        private const val DRAG_IDLE = 0
        private const val DRAG_VERTICAL = 1
        private const val DRAG_HORIZONTAL = 2
    }

}
