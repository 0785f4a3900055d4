/*
 * Shows one page in a WebView. initUI sets up the title bar, its back button and an optional share
 * action from intent extras, and initData loads the page. Back, from the bar or the system, walks
 * back through the WebView history before leaving the screen.
 */
package com.ixsazo.ggzj.ui.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.ggzj.databinding.ActivityWebViewBinding
import com.ixsazo.ggzj.utils.ShareHelper

/**
 * 网页：extra_key_url in a WebView, titled extra_key_title; title_bar false hides the title bar;
 * extra_key_vr_share adds a share of vr_share_url with vr_share_title, desc and thumbUrl.
 */
class WebViewActivity : BaseActivity() {

    companion object {
        /**
         * Lets Java callers write WebViewActivity.startActivity without the Companion reference.
         */
        @JvmStatic
        fun startActivity(context: Context, title: String, url: String, titleBar: Boolean) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("extra_key_title", title)
            intent.putExtra("extra_key_url", url)
            intent.putExtra("title_bar", titleBar)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startActivityForNoTitleBar(context: Context, url: String) {
            // Passes an empty title and hides the bar.
            startActivity(context, "", url, false)
        }
    }

    private lateinit var binding: ActivityWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // With no "title_bar" extra, the bar stays visible.
        binding.titleLayout.root.visibility = if (intent.getBooleanExtra("title_bar", true)) View.VISIBLE else View.GONE
        binding.titleLayout.tvTitle.text = intent.getStringExtra("extra_key_title") ?: ""
        binding.titleLayout.tvBack.setOnClickListener { onBackPressed() }
        // Neither starter here sets this extra, so the share action appears only when a caller
        // adds it, along with the share extras, to the intent itself; each missing share extra is
        // sent as an empty string.
        if (intent.getBooleanExtra("extra_key_vr_share", false)) {
            binding.titleLayout.tvRight.text = "分享"
            binding.titleLayout.tvRight.setOnClickListener {
                ShareHelper.showShareDialog(this, intent.getStringExtra("vr_share_url") ?: "",
                    intent.getStringExtra("vr_share_title") ?: "", intent.getStringExtra("desc") ?: "",
                    intent.getStringExtra("thumbUrl") ?: "")
            }
        }
    }

    override fun initData() {
        binding.webView.settings.javaScriptEnabled = true
        // With a WebViewClient set, links tapped in the page load in this WebView instead of in
        // another app.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(intent.getStringExtra("extra_key_url") ?: "")
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }
}
