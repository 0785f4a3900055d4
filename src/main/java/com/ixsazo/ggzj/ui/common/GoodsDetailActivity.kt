package com.ixsazo.ggzj.ui.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.ggzj.databinding.ActivityCommonInfoBinding

/** 商品详情 of the product it is handed. */
class GoodsDetailActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context, productId: String?, isFromCart: Boolean = false) {
            val intent = Intent(context, GoodsDetailActivity::class.java)
            intent.putExtra("productId", productId)
            intent.putExtra("isFromCart", isFromCart)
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
        binding.titleLayout.tvTitle.text = "商品详情"
        binding.titleLayout.tvBack.setOnClickListener { finish() }
        binding.contentText.text = "商品编号：${intent.getStringExtra("productId") ?: ""}"
    }

    override fun initData() {
    }
}
