/*
 * Binds a withdrawal account of one of two kinds, chosen by the type extra, and builds its form in
 * code inside SimpleTitleActivity's content area. The bind button sends the typed account and real
 * name to CommonModel.bindCard. On success it posts BindCardEvent and closes; on failure it shows
 * the error and stays open.
 */
package com.ixsazo.ggzj.ui.mine.setting

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.data.event.BindCardEvent
import com.ixsazo.ggzj.model.CommonModel
import com.ixsazo.ggzj.ui.common.SimpleTitleActivity
import org.greenrobot.eventbus.EventBus

/**
 * Binds a withdrawal account: type 2 is Alipay ("zfb"), type 1 is WeChat ("wx").
 */
class BindCardActivity : SimpleTitleActivity("绑定提现账号") {
    companion object {
        fun startActivity(context: Context, type: Int) {
            context.startActivity(Intent(context, BindCardActivity::class.java).putExtra("type", type))
        }
    }

    private lateinit var accountEdit: EditText
    private lateinit var realNameEdit: EditText

    override fun initData() {
        // Any type other than 2 is treated as WeChat; a missing extra defaults to 2, which is
        // Alipay.
        val zfb = intent.getIntExtra("type", 2) == 2
        val name = if (zfb) "支付宝" else "微信"
        titleBinding.tvTitle.text = "绑定$name"
        accountEdit = EditText(this).apply { hint = "${name}账号" }
        realNameEdit = EditText(this).apply { hint = "真实姓名" }
        val bindButton = Button(this).apply { text = "绑定" }
        content.addView(accountEdit)
        content.addView(realNameEdit)
        content.addView(bindButton)
        bindButton.setOnClickListener {
            val account = accountEdit.text.toString()
            // The typed account fills both of the first two arguments; the display name comes
            // before the real name, and the code "zfb" or "wx" comes last.
            CommonModel.bindCard(account, account, name, realNameEdit.text.toString(), if (zfb) "zfb" else "wx",
                object : JsonCallback<ResponseData<Any>>(object : TypeToken<ResponseData<Any>>() {}) {
                    override fun onSuccess(data: ResponseData<Any>) {
                        // The reply is dropped if the activity was destroyed while the request
                        // ran.
                        if (isDestroyed) return
                        if (data.isSuccess) {
                            ToastUtils.showShort("绑定成功")
                            EventBus.getDefault().post(BindCardEvent())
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
