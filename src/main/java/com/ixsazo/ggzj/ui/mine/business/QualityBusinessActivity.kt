/*
 * Gives a quality business one button to withdraw its deposit. The request is sent only after 确定
 * is tapped in the confirm dialog. On success the message is shown and the screen closes;
 * otherwise the server or network error is shown and the screen stays.
 */
package com.ixsazo.ggzj.ui.mine.business

import android.content.Context
import android.content.Intent
import android.widget.Button
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.ggzj.model.BusinessModel
import com.ixsazo.ggzj.ui.common.SimpleTitleActivity

/**
 * 优质商家: a quality business withdraws its deposit, after confirming, and stops being one.
 */
class QualityBusinessActivity : SimpleTitleActivity("优质商家") {
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, QualityBusinessActivity::class.java))
        }
    }

    override fun initData() {
        val withdrawButton = Button(this).apply { text = "退保证金" }
        content.addView(withdrawButton)
        withdrawButton.setOnClickListener {
            PopupHelper.showConfirmDialog(this, "提示", "退保证金后将不再是优质商家，确定退还吗？", "取消", "确定") { withdraw() }
        }
    }

    private fun withdraw() {
        BusinessModel.withdrawQualityBusiness(object : JsonCallback<ResponseData<Any>>() {
            override fun onSuccess(data: ResponseData<Any>) {
                // A reply that arrives after the activity is destroyed is dropped, so neither the
                // message nor finish runs on a dead screen.
                if (isDestroyed) return
                if (data.isSuccess) {
                    showError("保证金已退还")
                    finish()
                } else {
                    showError(data.errmsg)
                }
            }

            override fun onError(errcode: Int, errmsg: String?) {
                showError(errmsg)
            }
        })
    }
}
