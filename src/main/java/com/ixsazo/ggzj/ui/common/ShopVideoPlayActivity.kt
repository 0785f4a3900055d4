package com.ixsazo.ggzj.ui.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.ggzj.databinding.ActivityCommonInfoBinding

/** 商家视频：the video it is handed, under its title. */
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
        binding.contentText.text = intent.getStringExtra("videoPath") ?: ""
    }

    override fun initData() {
    }
}
