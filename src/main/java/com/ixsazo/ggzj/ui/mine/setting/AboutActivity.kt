/*
 * Shows the about screen, with a fixed version label and four clickable views. onCreate assigns
 * binding, so initUI and initData, which both read it, must run after that. initData sends the
 * back button to finish and the logo and tip text to separate listener classes. The agreement text
 * opens AgreementActivity with the "PrivatePolicy" key.
 */
package com.ixsazo.ggzj.ui.mine.setting

import android.os.Bundle
import android.view.View
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.databinding.ActivityAboutBinding
import com.ixsazo.ggzj.ui.common.AgreementActivity

class AboutActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityAboutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        binding.versionText.text = "Version 3.7.9"
    }

    override fun initData() {
        binding.titleLayout.tvBack.setOnClickListener(this)
        binding.logo.setOnClickListener(DebugClickListener(this))
        binding.tipText.setOnClickListener(LiveClickListener(this))
        binding.agreementText.setOnClickListener { AgreementActivity.startActivity(this@AboutActivity, "PrivatePolicy") }
    }

    /**
     * Only the back view registers this activity as its listener, and the id check keeps any other
     * view from closing the screen.
     */
    override fun onClick(v: View) {
        if(v.id == R.id.tv_back){
            finish()
        }
    }
}
