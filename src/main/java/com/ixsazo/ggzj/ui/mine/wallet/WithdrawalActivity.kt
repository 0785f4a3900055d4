/*
 * Lets the user withdraw wallet balance through one of two payout methods picked with radio
 * buttons. The balance comes in as an intent extra, and four presenters handle the rest: loading
 * the fee rate, loading the bound accounts, sending a verification code and submitting the
 * withdrawal. Both sending the code and submitting run checkData first, so the fee rate and the
 * account list must already have arrived for the amount checks to apply. The account list is
 * reloaded on every resume, so binding labels update after the user comes back from the card list
 * screen. A successful withdrawal posts a refresh event and closes the screen.
 */
package com.ixsazo.ggzj.ui.mine.wallet

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.contract.GetCardListContract
import com.ixsazo.ggzj.contract.common.GetBrokerageRateContract
import com.ixsazo.ggzj.contract.good.GetWalletAuthCodeContract
import com.ixsazo.ggzj.contract.good.WalletWithdrawalContract
import com.ixsazo.ggzj.data.CardInfo
import com.ixsazo.ggzj.data.common.BrokerageInfo
import com.ixsazo.ggzj.data.event.WalletRefreshEvent
import com.ixsazo.ggzj.databinding.ActivityWithdrawalBinding
import com.ixsazo.ggzj.model.CommonModel
import com.ixsazo.ggzj.model.GoodModel
import com.ixsazo.ggzj.presenter.GetCardListPresenter
import com.ixsazo.ggzj.presenter.common.GetBrokerageRatePresenter
import com.ixsazo.ggzj.presenter.good.GetWalletAuthCodePresenter
import com.ixsazo.ggzj.presenter.good.WalletWithdrawalPresenter
import com.ixsazo.ggzj.ui.mine.setting.CardListActivity
import com.ixsazo.ggzj.utils.CountDownTimerUtil
import com.ixsazo.ggzj.utils.SpanUtils
import com.ixsazo.ggzj.utils.bind
import com.ixsazo.ggzj.utils.getMoney
import org.greenrobot.eventbus.EventBus

class WithdrawalActivity : BaseActivity(), WalletWithdrawalContract.View,
        GetWalletAuthCodeContract.View, GetCardListContract.View, GetBrokerageRateContract.View {

    companion object {
        /**
         * Puts the balance under the "balance" key that initUI reads; without it the balance is
         * 0.0 and every amount fails the balance check.
         */
        fun startActivity(context: Context, balance: Double) {
            val intent = Intent(context, WithdrawalActivity::class.java)
            intent.putExtra("balance", balance)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityWithdrawalBinding
    private lateinit var withdrawalPresenter: WalletWithdrawalPresenter
    private lateinit var authCodePresenter: GetWalletAuthCodePresenter
    private lateinit var cartListPresenter: GetCardListPresenter
    private lateinit var ratePresenter: GetBrokerageRatePresenter
    /**
     * Created on each successful code send and cancelled in onDestroy.
     */
    private var countDownTimer: CountDownTimerUtil? = null
    /**
     * Stays null until the first showCartList reply; while it is null both payout methods count as
     * bound.
     */
    private var cardList: List<CardInfo>? = null
    /**
     * Stays null until a non-null rate arrives; checkData and showServiceRate request the rate
     * again whenever it is still null.
     */
    private var brokerageInfo: BrokerageInfo? = null
    private var balance: Double = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWithdrawalBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initUI() {
        balance = intent.getDoubleExtra("balance", 0.0)
        binding.titleLayout.bind("提现", onBackClick = { finish() })

        // The change listener is attached only after this, so this first check does not call
        // handleBindState; the label is filled in when the account list arrives.
        binding.aliRB.isChecked = true
        binding.balanceText.text = "钱包余额￥${balance.getMoney()}"

        binding.radioGroup.setOnCheckedChangeListener { _, _ ->
            handleBindState()
        }
    }

    override fun initData() {
        withdrawalPresenter = WalletWithdrawalPresenter(this, GoodModel)
        authCodePresenter = GetWalletAuthCodePresenter(this, GoodModel)
        cartListPresenter = GetCardListPresenter(this, CommonModel)
        ratePresenter = GetBrokerageRatePresenter(this, CommonModel)
        addPresenter(ratePresenter)
        addPresenter(cartListPresenter)
        addPresenter(authCodePresenter)
        addPresenter(withdrawalPresenter)
        binding.moneyEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Recomputes the fee on every edit; before the rate has loaded, each edit sends
            // another rate request.
            override fun afterTextChanged(edit: Editable) {
                showServiceRate()
            }

        })
        // The code is requested only after the same checks that submit uses, so no code is sent
        // for an amount that would be rejected.
        binding.tvGetSmsCode.setOnClickListener {
            if (!checkData())
                return@setOnClickListener
            authCodePresenter.getWalletAuthCode()
        }
        binding.submitButton.setOnClickListener {
            if (!checkData())
                return@setOnClickListener
            val code = binding.codeEdit.text.toString()
            if (code.isEmpty()) {
                showError("请输入验证码")
                return@setOnClickListener
            }
            val count = binding.moneyEdit.text.toString().toDouble()
            // These values are the same type strings that hasBindZFB and hasBindWX look for in the
            // account list.
            val mode = if (binding.aliRB.isChecked) "zfb" else "wx"
            withdrawalPresenter.walletWithdrawal(
                    validateCode = code,
                    amount = count,
                    mode = mode,
            )
        }
        // The reply arrives in showBrokerageInfo, which also fills the fee line.
        ratePresenter.getBrokerageRate("DRAW")
        setTip()
    }

    // Treated as bound until the card list has been loaded
    private fun hasBindWX(): Boolean {
        return cardList?.any { it.type == "wx" } ?: true
    }

    private fun hasBindZFB(): Boolean {
        return cardList?.any { it.type == "zfb" } ?: true
    }

    /**
     * Runs its checks in order: rate loaded, selected method bound, amount present and numeric, at
     * least 1, within the balance, then amount plus fee within the balance. It stops at the first
     * failure, shows a message or dialog and returns false.
     */
    private fun checkData(): Boolean {
        if (brokerageInfo == null) {
            ratePresenter.getBrokerageRate("DRAW")
            showError("未获取服务费率")
            return false
        }
        if (binding.aliRB.isChecked && !hasBindZFB()) {
            PopupHelper.showConfirmDialog(
                    context = this,
                    title = "提示",
                    content = "您还未绑定支付宝，请先绑定提现账号",
                    confirmText = "前往",
                    onConfirm = {
                        CardListActivity.startActivity(this)
                    }
            )
            return false
        }
        if (binding.weiXinRB.isChecked && !hasBindWX()) {
            PopupHelper.showConfirmDialog(
                    context = this,
                    title = "提示",
                    content = "您还未绑定微信支付，请先绑定提现账号",
                    confirmText = "前往",
                    onConfirm = {
                        CardListActivity.startActivity(this)
                    }
            )
            return false
        }
        // Empty and unparsable input both produce the same message.
        if (binding.moneyEdit.text.toString().isEmpty()) {
            showError("请输入提现金额")
            return false
        }
        val money = binding.moneyEdit.text.toString().toDoubleOrNull()
        if (money == null) {
            showError("请输入提现金额")
            return false
        }
        if (money < 1) {
            showError("最小提现金额为￥1")
            return false
        }
        if (money > balance) {
            showError("提现金额不可大于钱包余额")
            return false
        }
        // The fee is a percentage of the amount, and a null rate falls back to 1.0. Example: a
        // balance of 100 and an amount of 100 at a rate of 0.6 give 100 + 0.6 = 100.6, which fails
        // here even though the previous check passed. The !! relies on the null check at the top.
        if (money + ((brokerageInfo!!.rateValue
                        ?: 1.0) * money / 100) > balance) {
            showError("提现金额+提现服务费 不可大于钱包余额！")
            return false
        }
        return true
    }

    override fun showWithdrawalSuccess() {
        ToastUtils.showShort("提现成功")
        // Subscribers get the refresh event before this screen finishes, so the wallet view can
        // reload its balance.
        EventBus.getDefault().post(WalletRefreshEvent())
        finish()
    }

    override fun showGetWalletAuthCodeSuccess() {
        ToastUtils.showLong("已发送验证码")
        // Runs a 60-second countdown with one-second ticks on the send-code view.
        countDownTimer = CountDownTimerUtil(binding.tvGetSmsCode, 60000, 1000)
        countDownTimer?.start()
    }

    /**
     * Cancels the countdown so it stops updating the view after the screen is destroyed.
     */
    override fun onDestroy() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
        super.onDestroy()
    }

    /**
     * Sets the label text for the selected method: the unbind wording if that method is bound,
     * otherwise the bind wording. Either way the click opens the card list. The listener is set
     * again on each call.
     */
    private fun handleBindState() {
        if (binding.aliRB.isChecked) {
            if (hasBindZFB()) {
                binding.bindStateText.text = "前往解绑"
            } else {
                binding.bindStateText.text = "前往绑定"
            }
        }
        if (binding.weiXinRB.isChecked) {
            if (hasBindWX()) {
                binding.bindStateText.text = "前往解绑"
            } else {
                binding.bindStateText.text = "前往绑定"
            }
        }
        binding.bindStateText.setOnClickListener {
            CardListActivity.startActivity(this)
        }
    }

    /**
     * Called after every resume, so the no-account dialog shows again each time the screen returns
     * while the list is empty.
     */
    override fun showCartList(list: List<CardInfo>) {
        cardList = list
        if (list.isEmpty()) {
            PopupHelper.showConfirmDialog(
                    context = this,
                    title = "提示",
                    content = "您还未绑定账号，请先绑定提现账号",
                    confirmText = "前往",
                    onConfirm = {
                        CardListActivity.startActivity(this)
                    }
            )
        }
        // The binding label appears only once the account list is known.
        binding.bindStateText.visibility = View.VISIBLE
        handleBindState()
        // Unbound methods get a styled "not bound" suffix on their radio text; bound methods get
        // their plain names back.
        if (hasBindZFB()) {
            binding.aliRB.text = "支付宝"
        } else {
            binding.aliRB.text = SpanUtils()
                    .append("支付宝")
                    .append("(未绑定)")
                    .setForegroundColor(Color.parseColor("#FFFF8E61"))
                    .setFontSize(12, true).create()
        }
        if (hasBindWX()) {
            binding.weiXinRB.text = "微信支付"
        } else {
            binding.weiXinRB.text = SpanUtils()
                    .append("微信支付")
                    .append("(未绑定)")
                    .setForegroundColor(Color.parseColor("#FFFF8E61"))
                    .setFontSize(12, true).create()
        }
    }

    /**
     * Sets the marquee text once; rolling is started in onResume and stopped in onPause.
     */
    private fun setTip() {
        val content =
            "若提现失败，请您更换其他提现方式或联系广告之家客服"

        binding.marqueeView.setContent(content)
    }

    override fun onResume() {
        super.onResume()
        // Refetches the accounts so bindings made on CardListActivity are shown on return.
        cartListPresenter.getCartList()
        binding.marqueeView.continueRoll()

    }

    override fun onPause() {
        super.onPause()

        binding.marqueeView.stopRoll()
    }

    /**
     * A null reply leaves brokerageInfo null, so the next check or edit asks for the rate again.
     */
    override fun showBrokerageInfo(info: BrokerageInfo?) {
        brokerageInfo = info
        if (info != null)
            showServiceRate()
    }

    private fun showServiceRate() {
        if (brokerageInfo == null) {
            ratePresenter.getBrokerageRate("DRAW")
            return
        }
        if (binding.moneyEdit.text.toString().isEmpty()) {
            val r = brokerageInfo!!.rateValue ?: 1.0
            binding.serviceText.text = "费率:${r}%    服务费￥0.00"
        } else {
            try {
                val money = binding.moneyEdit.text.toString().toDouble()
                val r = brokerageInfo!!.rateValue ?: 1.0
                val service = money * r / 100
                binding.serviceText.text = "费率:${r}%    服务费￥${service.getMoney()}"
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
