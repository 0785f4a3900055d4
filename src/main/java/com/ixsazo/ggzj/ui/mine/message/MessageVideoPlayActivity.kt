/*
 * Shows a SuperPlayerView full screen; the caller hands the view over through a static slot.
 * setSuperPlayerView must be called before startActivity, initUI then adds that view to a bare
 * FrameLayout, and onDestroy clears the slot.
 */
package com.ixsazo.ggzj.ui.mine.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ixsazo.commonlib.base.BaseActivity
import com.tencent.liteav.demo.play.SuperPlayerView

/**
 * 全屏播放：接过调用页交来的播放器视图放入本页，返回时调用页再把它取回
 */
class MessageVideoPlayActivity : BaseActivity() {

    companion object {
        /**
         * This is static, so it outlives any one activity instance; it holds the view only between
         * setSuperPlayerView and onDestroy.
         */
        private var superPlayerView: SuperPlayerView? = null

        fun setSuperPlayerView(view: SuperPlayerView) {
            superPlayerView = view
        }

        fun startActivity(context: Context, title: String) {
            val intent = Intent(context, MessageVideoPlayActivity::class.java)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

    private lateinit var container: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        container = FrameLayout(this)
        setContentView(container)
    }

    override fun initUI() {
        title = intent.getStringExtra("title") ?: ""
        // The view must already be detached from its former parent, because ViewGroup.addView
        // rejects a child that still has one. If no view was set, the page stays empty.
        superPlayerView?.let {
            container.addView(
                it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun initData() {
    }

    override fun onDestroy() {
        superPlayerView = null
        super.onDestroy()
    }
}
