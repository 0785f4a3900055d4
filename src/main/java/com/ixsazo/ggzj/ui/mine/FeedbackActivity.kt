/*
 * Builds a text box and a submit button inside the base title layout and sends the text through
 * CommonModel.feedback. A success reply toasts and closes; a failed reply or a network error shows
 * the message and leaves the text in place.
 */
package com.ixsazo.ggzj.ui.mine

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.model.CommonModel
import com.ixsazo.ggzj.ui.common.SimpleTitleActivity

/**
 * 意见反馈: submits the text written and closes.
 */
class FeedbackActivity : SimpleTitleActivity("意见反馈") {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, FeedbackActivity::class.java))
        }
    }

    override fun initData() {
        val contentEdit = EditText(this).apply { hint = "请输入您的意见或建议" }
        val submitButton = Button(this).apply { text = "提交" }
        // Both views go into the content container from SimpleTitleActivity, text box first.
        content.addView(contentEdit)
        content.addView(submitButton)
        submitButton.setOnClickListener {
            val text = contentEdit.text.toString()
            // The text is not trimmed, so only a fully empty box is refused.
            if (text.isEmpty()) {
                showError("请输入反馈内容")
                return@setOnClickListener
            }
            CommonModel.feedback(text, object : JsonCallback<ResponseData<Any>>(object : TypeToken<ResponseData<Any>>() {}) {
                override fun onSuccess(data: ResponseData<Any>) {
                    // The reply can arrive after the user has left; a destroyed activity is left
                    // untouched.
                    if (isDestroyed) return
                    if (data.isSuccess) {
                        ToastUtils.showShort("提交成功")
                        finish()
                    } else showError(data.errmsg)
                }

                override fun onError(errcode: Int, errmsg: String?) {
                    showError(errmsg)
                }
            })
        }
    }
}
