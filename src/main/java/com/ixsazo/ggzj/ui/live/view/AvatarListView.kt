/*
 * Rebuilds the audience avatar row on each setData call: the old images are removed, then up to
 * three entries become 28dp square images, each 4dp apart, loaded through GlideHelper.
 */
package com.ixsazo.ggzj.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.ggzj.data.live.LiveAudienceInfo
import com.ixsazo.ggzj.utils.dp

/**
 * 直播间头部的观众头像（前三位）
 */
class AvatarListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun setData(list: List<LiveAudienceInfo>) {
        removeAllViews()
        // With one audience member only one avatar is added, and with none the row stays empty.
        list.take(3).forEach {
            val image = ImageView(context)
            val params = LayoutParams(28f.dp, 28f.dp)
            params.marginStart = 4f.dp
            addView(image, params)
            GlideHelper.loadImage(context, image, it.avatar)
        }
    }
}
