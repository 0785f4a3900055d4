/*
 * Shows the deposit needed to become a quality business and lets the user pay it with WeChat Pay.
 * The price comes from getQualityPrice when the screen loads. The button asks qualityApply for a
 * payment order with "wx", then hands its prepay id, nonce, timestamp and sign to PayManager. A
 * successful payment closes the screen, and a failed one shows the message.
 */
package com.ixsazo.ggzj.ui.mine.business

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.data.business.QualityPriceInfo
import com.ixsazo.ggzj.manager.PayManager
import com.ixsazo.ggzj.model.BusinessModel
import com.ixsazo.ggzj.presenter.good.PayInfo
import com.ixsazo.ggzj.ui.common.SimpleTitleActivity

/**
 * 优质商家介绍: the deposit price, paid with WeChat Pay to become a quality business.
 */
class QualityShopIntroActivity : SimpleTitleActivity("优质商家介绍") {
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, QualityShopIntroActivity::class.java))
        }
    }

    private lateinit var priceText: TextView

    override fun initData() {
        priceText = TextView(this)
        val applyButton = Button(this).apply { text = "微信支付" }
        content.addView(priceText)
        content.addView(applyButton)
        applyButton.setOnClickListener { apply() }
        BusinessModel.getQualityPrice(object : JsonCallback<ResponseData<QualityPriceInfo>>() {
            override fun onSuccess(data: ResponseData<QualityPriceInfo>) {
                if (isDestroyed) return
                // Formatted to two decimals; a missing result shows 保证金：¥0.00.
                if (data.isSuccess) priceText.text = "保证金：¥%.2f".format(data.result?.price ?: 0.0) else showError(data.errmsg)
            }

            override fun onError(errcode: Int, errmsg: String?) {
                showError(errmsg)
            }
        })
    }

    private fun apply() {
        BusinessModel.qualityApply("wx", object : JsonCallback<ResponseData<PayInfo>>() {
            override fun onSuccess(data: ResponseData<PayInfo>) {
                val wx = data.result?.wxInfo
                if (isDestroyed) return
                // A successful reply without wxInfo is handled like a failure, since there is
                // nothing to pay with.
                if (!data.isSuccess || wx == null) {
                    showError(data.errmsg)
                    return
                }
                // The this@ label is needed because a plain this here would be the JsonCallback
                // object.
                PayManager.getInstance().doWxPay(this@QualityShopIntroActivity, wx.prepayId, wx.nonceStr, wx.timeStamp, wx.sign,
                    object : PayManager.OnPayResultListener {
                        override fun onPaySuccess() {
                            // Nothing is refreshed here; the screen simply closes after payment.
                            finish()
                        }

                        override fun onPayFail(msg: String?) {
                            showError(msg)
                        }
                    })
            }

            override fun onError(errcode: Int, errmsg: String?) {
                showError(errmsg)
            }
        })
    }
}
