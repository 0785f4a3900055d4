/*
 * Rebuilds the whole view on each setData: one inflated row per live room, bound to its title,
 * viewer count, cover and a click that opens the room. The first room with a non-empty playUrl
 * gets a muted preview. That preview is kept in currentPlayView so the next setData can reset it
 * before the rows are removed.
 */
package com.ixsazo.ggzj.ui.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.ggzj.databinding.ViewHomeDoorLiveBinding
import com.ixsazo.ggzj.presenter.live.HomeLiveInfo
import com.ixsazo.ggzj.ui.shortvideo.LiveListActivity
import com.tencent.liteav.demo.play.SuperPlayerModel

/**
 * 首页直播：每个直播间一格，第一格静音预览播放
 */
class HomeLiveView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /** 正在预览的播放器 */
    var currentPlayView: HomeSuperPlayerView? = null
        private set

    /**
     * Kept so that setHasFocus can mark entries after binding.
     */
    private var list: List<HomeLiveInfo> = emptyList()

    fun setData(list: List<HomeLiveInfo>) {
        this.list = list
        // The old preview player is reset before its row is removed and the reference dropped.
        currentPlayView?.resetPlayer()
        currentPlayView = null
        removeAllViews()
        list.forEach { info ->
            val item = ViewHomeDoorLiveBinding.inflate(LayoutInflater.from(context), this, true)
            item.titleText.text = info.title
            // A null count shows as 0人观看.
            item.countText.text = "${info.count ?: 0}人观看"
            GlideHelper.loadImage(context, item.liveImageView, info.imageUrl)
            item.root.setOnClickListener { LiveListActivity.startLiveRoom(context, info) }
            // Only one preview plays. For rooms A with no url, then B and C with urls, only B
            // plays, and C shows just its cover.
            if (currentPlayView == null && !info.playUrl.isNullOrEmpty()) {
                currentPlayView = item.superPlayerView
                item.superPlayerView.setVodPlayerMute(true)
                item.superPlayerView.playWithModel(SuperPlayerModel().apply { title = info.title; url = info.playUrl })
            }
        }
    }

    /** 关注主播后标记其直播间 */
    fun setHasFocus(pushId: String?) {
        // Changes the stored objects' focus to "1" without rebinding rows. Every entry whose
        // pushId equals the argument is marked, and a null argument matches entries whose pushId
        // is null.
        list.filter { it.pushId == pushId }.forEach { it.focus = "1" }
    }
}
