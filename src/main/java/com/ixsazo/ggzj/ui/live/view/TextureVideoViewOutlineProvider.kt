/*
 * Outlines the view's full current size as a rounded rectangle with the given radius in pixels.
 * The view clips to it only when clipToOutline is set.
 */
package com.ixsazo.ggzj.ui.live.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * 圆角轮廓，radius 像素
 */
class TextureVideoViewOutlineProvider(private val radius: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
    }
}
