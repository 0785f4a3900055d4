/*
 * Shows the chosen heating tier, passed in as JSON, and pays for it when the text is tapped.
 * startActivity serialises the tier into the "hot" extra, and initData reads it back. A failed
 * reply or an error shows the message and leaves the page open; success toasts, notifies
 * subscribers and closes.
 */
package com.ixsazo.ggzj.ui.main.live

import android.content.Context
import android.content.Intent
import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.commonlib.utils.GsonUtil
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.data.event.PayLiveHotSuccessEvent
import com.ixsazo.ggzj.data.live.LiveHotInfo
import com.ixsazo.ggzj.model.LiveModel
import com.ixsazo.ggzj.ui.common.SimpleTitleActivity
import android.widget.TextView
import org.greenrobot.eventbus.EventBus

/**
 * 直播加热支付：用广告币支付所选档位，成功后发出 PayLiveHotSuccessEvent
 */
class PayLiveHotActivity : SimpleTitleActivity("直播加热") {

    override fun initData() {
        val info = GsonUtil.fromJson(intent.getStringExtra("hot"), LiveHotInfo::class.java)
        val pay = TextView(this)
        // A null time shows as empty and a null coin as 0; totalCoin is printed as it is.
        pay.text = "加热${info.time ?: ""}，支付${info.coin ?: 0}广告币（我的广告币：${info.totalCoin}）"
        pay.setOnClickListener {
            // A null id is sent as an empty string.
            LiveModel.payLiveHot(info.id ?: "", object : JsonCallback<ResponseData<Any>>(object : TypeToken<ResponseData<Any>>() {}) {
                override fun onSuccess(data: ResponseData<Any>) {
                    if (!data.isSuccess) return showError(data.errmsg)
                    ToastUtils.showShort("支付成功")
                    EventBus.getDefault().post(PayLiveHotSuccessEvent())
                    finish()
                }

                override fun onError(errcode: Int, errmsg: String?) {
                    showError(errmsg)
                }
            })
        }
        content.addView(pay)
    }

    companion object {
        fun startActivity(context: Context, info: LiveHotInfo) {
            context.startActivity(Intent(context, PayLiveHotActivity::class.java).putExtra("hot", GsonUtil.toJson(info)))
        }
    }
}
