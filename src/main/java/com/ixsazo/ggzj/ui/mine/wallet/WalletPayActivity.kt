package com.ixsazo.ggzj.ui.mine.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.ggzj.data.event.WalletPaySuccessEvent
import com.ixsazo.ggzj.databinding.ActivityCommonInfoBinding
import org.greenrobot.eventbus.EventBus
import standin.billing.Billing

/**
 * 钱包支付 of the amount and signed order it is handed. The answer goes out as
 * WalletPaySuccessEvent; the wallet service answers unpaid here, so the payment fails.
 */
class WalletPayActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context, amount: String, sign: String) {
            val intent = Intent(context, WalletPayActivity::class.java)
            intent.putExtra("amount", amount)
            intent.putExtra("sign", sign)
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
        binding.titleLayout.tvTitle.text = "钱包支付"
        binding.titleLayout.tvBack.setOnClickListener { finish() }
        binding.contentText.text = "支付金额：¥${intent.getStringExtra("amount") ?: ""}"
        binding.submitButton.visibility = View.VISIBLE
        binding.submitButton.text = "确认支付"
    }

    override fun initData() {
        binding.submitButton.setOnClickListener {
            val paid = Billing.pay("ggzj", intent.getStringExtra("sign") ?: "") == 0
            EventBus.getDefault().post(WalletPaySuccessEvent(paid))
            if (paid) finish() else showError("支付失败")
        }
    }
}
