/*
 * Shows a notice's rich text in a web view under a titled bar. The text arrives as an intent
 * extra, which startActivity supplies.
 */
package com.ixsazo.ggzj.ui.home.nearby

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.ggzj.databinding.ActivityHomeNoticeDetailBinding
import com.ixsazo.ggzj.utils.bind

class HomeNoticeDetailActivity : BaseActivity(){

    companion object {
        fun startActivity(context: Context, richText: String) {
            val intent = Intent(context, HomeNoticeDetailActivity::class.java)
            // The key must match the one read in initData, or the page shows nothing.
            intent.putExtra("richText", richText)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityHomeNoticeDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeNoticeDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        binding.titleLayout.bind("公告", onBackClick = {
            finish()
        })
    }

    override fun initData() {
        // This is null if the screen was started without the extra, and that null is passed
        // straight to setData.
        val richText = intent.getStringExtra("richText")
        binding.webView.setData(richText)
    }

}
