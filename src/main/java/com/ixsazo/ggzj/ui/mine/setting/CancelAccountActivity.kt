/*
 * Builds the account-removal screen in code: a notice naming the bound phone, a code field and two
 * buttons. The first button asks CommonModel to send a code; the second, given a non-empty code,
 * asks CommonModel to remove the account, then logs the user out through UserManager and closes
 * the screen. Both requests share one callback builder, which runs the success step only when the
 * server accepts the request.
 */
package com.ixsazo.ggzj.ui.mine.setting

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.manager.UserManager
import com.ixsazo.ggzj.model.CommonModel
import com.ixsazo.ggzj.ui.common.SimpleTitleActivity

/**
 * 注销账号: a code is sent to the bound phone; with it the account is removed and the user logged out.
 */
class CancelAccountActivity : SimpleTitleActivity("注销账号") {
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, CancelAccountActivity::class.java))
        }
    }

    override fun initData() {
        content.addView(TextView(this).apply { text = "注销后账号的所有信息将被删除，验证码将发送至${UserManager.getUserPhone()}" })
        val codeEdit = EditText(this).apply { hint = "请输入验证码" }
        val codeButton = Button(this).apply { text = "获取验证码" }
        val cancelButton = Button(this).apply { text = "确认注销" }
        content.addView(codeEdit)
        content.addView(codeButton)
        content.addView(cancelButton)
        codeButton.setOnClickListener {
            CommonModel.getCancelAccountCode(callback { ToastUtils.showLong("已发送验证码") })
        }
        cancelButton.setOnClickListener {
            val code = codeEdit.text.toString().trim()
            // A blank or whitespace-only code is refused here, so no request is sent.
            if (code.isEmpty()) {
                showError("请输入验证码")
                return@setOnClickListener
            }
            CommonModel.cancelAccount(code, callback {
                UserManager.loginOut()
                ToastUtils.showShort("注销成功")
                finish()
            })
        }
    }

    /**
     * When the server accepts, onDone runs, unless the activity is already destroyed. A refusal
     * shows errmsg instead. A network failure reaches onError, which shows the message without the
     * destroyed check.
     */
    private fun callback(onDone: () -> Unit) =
        object : JsonCallback<ResponseData<Unit>>(object : TypeToken<ResponseData<Unit>>() {}) {
            override fun onSuccess(data: ResponseData<Unit>) {
                if (isDestroyed) return
                if (data.isSuccess) onDone() else showError(data.errmsg)
            }

            override fun onError(errcode: Int, errmsg: String?) {
                showError(errmsg)
            }
        }
}
