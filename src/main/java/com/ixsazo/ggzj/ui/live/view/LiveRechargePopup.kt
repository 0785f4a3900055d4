/*
 * Sells coin packages. Each row shows a package's coins and price, and tapping one calls recharge.
 * recharge creates an order through LiveModel.coinRecharge and, when the response carries WeChat
 * pay data, passes it to PayManager.doWxPay. The popup stays open while paying. Success closes it
 * and posts WalletPaySuccessEvent(true). Failure shows the message and posts
 * WalletPaySuccessEvent(false). Order errors only show a toast.
 */
package com.ixsazo.ggzj.ui.live.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.data.event.WalletPaySuccessEvent
import com.ixsazo.ggzj.data.live.LiveCoinInfo
import com.ixsazo.ggzj.manager.PayManager
import com.ixsazo.ggzj.model.LiveModel
import com.ixsazo.ggzj.presenter.good.PayInfo
import com.lxj.xpopup.core.BottomPopupView
import org.greenrobot.eventbus.EventBus

/**
 * 充值广告币：选一个档位下单，微信支付；支付结果以 WalletPaySuccessEvent 发出
 */
@SuppressLint("ViewConstructor")
class LiveRechargePopup(context: Context, private val list: List<LiveCoinInfo>) : BottomPopupView(context) {

    override fun getImplLayoutId() = R.layout.popup_live_list

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.titleText).text = "充值广告币"
        val adapter = object : BaseQuickAdapter<LiveCoinInfo, BaseViewHolder>(R.layout.item_live_text, list.toMutableList()) {
            override fun convert(helper: BaseViewHolder, item: LiveCoinInfo) {
                // Missing values print as 0 coins and an empty price, so a row never shows null.
                helper.setText(R.id.textView, "${item.coin ?: 0}广告币  ￥${item.price ?: ""}")
            }
        }
        adapter.setOnItemClickListener { _, _, position -> recharge(list[position]) }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }

    private fun recharge(info: LiveCoinInfo) {
        // A package without an id is sent as an empty string rather than skipped, so the request
        // is still made.
        LiveModel.coinRecharge(info.id ?: "", "wx", object : JsonCallback<ResponseData<PayInfo>>(object : TypeToken<ResponseData<PayInfo>>() {}) {
            override fun onSuccess(data: ResponseData<PayInfo>) {
                val wxInfo = data.result?.wxInfo
                // Both checks must pass. A successful response without wxInfo is handled like a
                // failure: its errmsg is shown and no payment starts.
                if (!data.isSuccess || wxInfo == null) {
                    ToastUtils.showShort(data.errmsg)
                    return
                }
                // The four order fields are passed through unchanged to start the payment, and its
                // outcome arrives through the listener below.
                PayManager.getInstance().doWxPay(context, wxInfo.prepayId, wxInfo.nonceStr, wxInfo.timeStamp, wxInfo.sign,
                    object : PayManager.OnPayResultListener {
                        override fun onPaySuccess() {
                            dismiss()
                            EventBus.getDefault().post(WalletPaySuccessEvent(true))
                        }

                        override fun onPayFail(msg: String?) {
                            ToastUtils.showShort(msg)
                            EventBus.getDefault().post(WalletPaySuccessEvent(false))
                        }
                    })
            }

            override fun onError(errcode: Int, errmsg: String?) {
                ToastUtils.showShort(errmsg)
            }
        })
    }
}
