/*
 * Plays a video whose path and title arrive as intent extras, in a VideoView built in code and
 * added to the inflated layout; all the work happens in initUI, so initData stays empty.
 */
package com.ixsazo.ggzj.ui.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import android.widget.MediaController
import android.widget.VideoView
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.ggzj.databinding.ActivityCommonInfoBinding

/** 商家视频：plays the video it is handed (the framework's VideoView, with its controls), under its title. */
class ShopVideoPlayActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context, videoPath: String, title: String) {
            val intent = Intent(context, ShopVideoPlayActivity::class.java)
            intent.putExtra("videoPath", videoPath)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityCommonInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommonInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        binding.titleLayout.tvTitle.text = intent.getStringExtra("title") ?: ""
        binding.titleLayout.tvBack.setOnClickListener { finish() }
        val video = VideoView(this)
        // The view is created here rather than in the layout, added after the existing children
        // and asking for full width and height.
        binding.root.addView(video, LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        video.setMediaController(MediaController(this))
        video.setVideoPath(intent.getStringExtra("videoPath") ?: "")
        // VideoView accepts start() before the media is prepared and begins playback once it is.
        video.start()
    }

    override fun initData() {
    }
}
