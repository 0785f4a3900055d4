/*
 * The second complaint step. Confirming shows a short toast and closes the screen; no input is
 * read by the code here.
 */
package com.ixsazo.ggzj.ui.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.databinding.ActivityComplaintDetailBinding
import com.ixsazo.ggzj.utils.bind

class ComplaintDetailActivity : BaseActivity() {
    private lateinit var binding: ActivityComplaintDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityComplaintDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // Going back and confirming both just finish the activity.
        binding.titleLayout.bind(title = "投诉") {
            finish()
        }
    }
    override fun initData() {
        // ComplaintActivity already finished itself before opening this screen, so closing here
        // returns to whatever opened the complaint flow.
        binding.confirmButton.setOnClickListener {
            ToastUtils.showShort("投诉成功!")
            finish()
        }
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, ComplaintDetailActivity::class.java))
        }
    }
}
