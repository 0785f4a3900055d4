/*
 * Starts a payment through Billing.pay with the channel code "wx" or "zfb" and reports the
 * returned code straight back to the caller's listener, before the method returns.
 */
package com.ixsazo.ggzj.manager

import android.content.Context
import standin.billing.Billing

/**
 * 微信、支付宝支付。Both go to the billing service, whose answer reaches the listener.
 */
class PayManager private constructor() {

    interface OnPayResultListener {
        fun onPaySuccess()
        /**
         * The cancel and failure defaults both pass a message on to onPayFail, so a listener that
         * overrides only onPayFail still hears of those outcomes.
         */
        fun onPayCancel() = onPayFail("支付已取消")
        fun onPayFailure(errCode: Int) = onPayFail("支付失败($errCode)")
        fun onPayFail(msg: String?) {}
    }

    companion object {
        private val instance = PayManager()

        @JvmStatic
        fun getInstance() = instance
    }

    fun doWxPay(context: Context, prepayId: String?, nonceStr: String?, timeStamp: String?, sign: String?,
                listener: OnPayResultListener) {
        report(Billing.pay("wx", "$prepayId,$nonceStr,$timeStamp,$sign"), listener)
    }

    fun doAliPay(context: Context?, orderInfo: String?, listener: OnPayResultListener) {
        report(Billing.pay("zfb", orderInfo ?: ""), listener)
    }

    private fun report(code: Int, listener: OnPayResultListener) {
        // Zero is success. Any other code, for example 3, reaches onPayFailure, which by default
        // calls onPayFail("支付失败(3)").
        if (code == 0) listener.onPaySuccess() else listener.onPayFailure(code)
    }
}
