/*
 * Shows one agreement fetched by its code. The code arrives as the "code" extra, initData hands it
 * to GetAgreementPresenter, and showAgreement replaces the placeholder title and fills in the
 * text. The binding is lateinit and is set in onCreate, so initUI and showAgreement need onCreate
 * to have run first.
 */
package com.ixsazo.ggzj.ui.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.ggzj.contract.common.GetAgreementContract
import com.ixsazo.ggzj.data.AgreementInfo
import com.ixsazo.ggzj.databinding.ActivityCommonInfoBinding
import com.ixsazo.ggzj.model.CommonModel
import com.ixsazo.ggzj.presenter.common.GetAgreementPresenter

/** 协议：the agreement whose code it is handed ("ShopServer", "PrivatePolicy"), as the server holds it. */
class AgreementActivity : BaseActivity(), GetAgreementContract.View {

    companion object {
        fun startActivity(context: Context, code: String) {
            context.startActivity(Intent(context, AgreementActivity::class.java).putExtra("code", code))
        }
    }

    private lateinit var binding: ActivityCommonInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommonInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        // A placeholder title until showAgreement swaps in the agreement's own title.
        binding.titleLayout.tvTitle.text = "协议"
        binding.titleLayout.tvBack.setOnClickListener { finish() }
    }

    override fun initData() {
        val presenter = GetAgreementPresenter(this, CommonModel)
        addPresenter(presenter)
        // A missing code is sent as an empty string, and the server's answer decides what is
        // shown.
        presenter.getAgreement(intent.getStringExtra("code") ?: "")
    }

    override fun showAgreement(info: AgreementInfo) {
        binding.titleLayout.tvTitle.text = info.title
        binding.contentText.text = info.content
    }
}
