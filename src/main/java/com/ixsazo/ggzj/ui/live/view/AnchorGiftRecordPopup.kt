/*
 * Bottom popup that reuses the shared list layout and retitles it. On creation it loads one page
 * of gift records for roomId into a one-line adapter. Replies that arrive after dismissal are
 * ignored on success, and errors show as a short toast.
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
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.live.LiveGiftRecordInfo
import com.ixsazo.ggzj.model.LiveModel
import com.lxj.xpopup.core.BottomPopupView

/**
 * 主播端：本直播间收到的礼物记录
 */
@SuppressLint("ViewConstructor")
class AnchorGiftRecordPopup(private val roomId: String, context: Context) : BottomPopupView(context) {

    /**
     * Shares the list layout, which must contain titleText and recyclerView for the lookups below.
     */
    override fun getImplLayoutId() = R.layout.popup_live_list

    override fun onCreate() {
        super.onCreate()
        val titleText = findViewById<TextView>(R.id.titleText)
        titleText.text = "礼物记录"
        // The adapter is local to onCreate, so the request callback uses it directly.
        val adapter = object : BaseQuickAdapter<LiveGiftRecordInfo, BaseViewHolder>(R.layout.item_live_text, null) {
            override fun convert(helper: BaseViewHolder, item: LiveGiftRecordInfo) {
                // Missing values stay readable: with a null nickname, giftName "rose" and a null
                // coin, the line reads " 送出 rose（0广告币）".
                helper.setText(R.id.textView, "${item.nickname ?: ""} 送出 ${item.giftName ?: ""}（${item.coin ?: 0}广告币）")
            }
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // Only the page the server returns is loaded; this popup requests no further pages.
        LiveModel.getGiftRecord(roomId, object : JsonCallback<ResponseData<PageInfo<LiveGiftRecordInfo>>>(
            object : TypeToken<ResponseData<PageInfo<LiveGiftRecordInfo>>>() {}) {
            override fun onSuccess(data: ResponseData<PageInfo<LiveGiftRecordInfo>>) {
                // A popup that closed while loading is not updated.
                if (isDismiss) return
                if (data.isSuccess) {
                    adapter.setNewData(data.result?.list)
                } else {
                    ToastUtils.showShort(data.errmsg)
                }
            }

            // Network errors are toasted even after the popup has been dismissed.
            override fun onError(errcode: Int, errmsg: String?) {
                ToastUtils.showShort(errmsg)
            }
        })
    }
}
