package com.ixsazo.ggzj.utils

import android.os.CountDownTimer
import android.widget.TextView

/**
 * 获取验证码按钮倒计时：倒计时中不可点击，结束后恢复
 */
class CountDownTimerUtil(
    private val textView: TextView,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        textView.isEnabled = false
        textView.text = "${(millisUntilFinished + 999) / 1000}s后重新获取"
    }

    override fun onFinish() {
        textView.isEnabled = true
        textView.text = "重新获取"
    }
}
