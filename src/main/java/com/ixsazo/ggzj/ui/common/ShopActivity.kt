package com.ixsazo.ggzj.ui.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.ggzj.databinding.ActivityCommonInfoBinding

/** 店铺 of the shop it is handed. */
class ShopActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context, shopId: String) {
            context.startActivity(Intent(context, ShopActivity::class.java).putExtra("shopId", shopId))
        }
    }

    private lateinit var binding: ActivityCommonInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommonInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        binding.titleLayout.tvTitle.text = "店铺"
        binding.titleLayout.tvBack.setOnClickListener { finish() }
        binding.contentText.text = "店铺编号：${intent.getStringExtra("shopId") ?: ""}"
    }

    override fun initData() {
    }
}
