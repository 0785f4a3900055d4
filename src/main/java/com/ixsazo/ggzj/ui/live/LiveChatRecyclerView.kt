/*
 * A RecyclerView for chat lists that draws no overscroll edge effect and no bottom fading edge.
 */
package com.ixsazo.ggzj.ui.live

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.EdgeEffect
import androidx.recyclerview.widget.RecyclerView

class LiveChatRecyclerView @JvmOverloads  constructor(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    init {
        // Every edge effect this factory creates reports that nothing was drawn, so overscroll in
        // any direction shows no glow.
        edgeEffectFactory = object : EdgeEffectFactory() {

            override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
                return object : EdgeEffect(context) {

                    override fun draw(canvas: Canvas): Boolean {
                        //不绘制滑动边缘效果
                        return false
                    }
                }
            }
        }
    }

    //去掉底部滑动边缘渐变色
    override fun getBottomFadingEdgeStrength(): Float {
        return 0f
    }
}
