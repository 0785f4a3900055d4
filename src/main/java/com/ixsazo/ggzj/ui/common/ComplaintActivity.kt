/*
 * Shows a list of complaint choices. Tapping any ItemView in the container opens
 * ComplaintDetailActivity and closes this screen, so leaving the detail screen does not come back
 * here.
 */
package com.ixsazo.ggzj.ui.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.forEach
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.ggzj.databinding.ActivityComplaintBinding
import com.ixsazo.ggzj.utils.bind
import com.ixsazo.ggzj.view.ItemView

class ComplaintActivity : BaseActivity() {
    private lateinit var binding: ActivityComplaintBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityComplaintBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        binding.titleLayout.bind(title = "投诉") {
            finish()
        }
    }
    override fun initData() {

        // Only the container's direct children are checked. Nested ItemViews and other child views
        // get no click listener.
        binding.container.forEach {
            if (it is ItemView){
                it.setOnClickListener {
                    ComplaintDetailActivity.startActivity(this)
                    // Finishing right after starting the detail screen takes this one off the back
                    // stack.
                    finish()
                }
            }
        }
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, ComplaintActivity::class.java))
        }
    }
}
