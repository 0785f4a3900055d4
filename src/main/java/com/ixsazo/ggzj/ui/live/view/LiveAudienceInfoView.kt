/*
 * A horizontal header built in code: the avatar, then a vertical column with the name above the
 * like count, then the follow icon, all centred vertically. The setters only update these child
 * views. followImage is public, so callers reach it directly, for example to set a click listener.
 */
package com.ixsazo.ggzj.ui.live.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.utils.dp

/**
 * 观众端头部的主播信息：头像、昵称、点赞数和关注按钮
 */
class LiveAudienceInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val avatarImage = ImageView(context)
    private val nameText = TextView(context)
    private val countText = TextView(context)
    val followImage = ImageView(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        addView(avatarImage, LayoutParams(32f.dp, 32f.dp))
        val texts = LinearLayout(context)
        texts.orientation = VERTICAL
        nameText.setTextColor(Color.WHITE)
        countText.setTextColor(Color.WHITE)
        countText.textSize = 10f
        texts.addView(nameText)
        texts.addView(countText)
        addView(texts, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { marginStart = 4f.dp })
        followImage.setImageResource(R.drawable.ic_live_heart)
        addView(followImage, LayoutParams(24f.dp, 24f.dp).apply { marginStart = 8f.dp })
    }

    fun setAvatar(url: String?) {
        GlideHelper.loadImage(context, avatarImage, url)
    }

    fun setName(name: String?) {
        nameText.text = name
    }

    /**
     * The count is followed directly by the like character, so 1200 shows as "1200赞" with no
     * grouping or abbreviation.
     */
    fun setCount(count: Long) {
        countText.text = "${count}赞"
    }
}
