package com.ixsazo.ggzj.ui.common

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.data.common.GoodDetail
import com.ixsazo.ggzj.data.common.PageInfo

/** Goods listed by name (the Mine tab's lists, a shop's goods); a tapped good opens its detail. */
class GoodNameAdapter(private val activity: BaseActivity) :
    BaseQuickAdapter<GoodDetail, BaseViewHolder>(android.R.layout.simple_list_item_1, null) {

    init {
        setOnItemClickListener { _, _, position -> GoodsDetailActivity.startActivity(activity, data[position].id) }
    }

    override fun convert(helper: BaseViewHolder, item: GoodDetail) {
        helper.setText(android.R.id.text1, item.name)
    }

    /** Shows a page of goods when it arrives, or the error. */
    val pageCallback = object : JsonCallback<ResponseData<PageInfo<GoodDetail>>>(
        object : TypeToken<ResponseData<PageInfo<GoodDetail>>>() {}) {
        override fun onSuccess(data: ResponseData<PageInfo<GoodDetail>>) {
            if (activity.isFinishing) return
            if (data.isSuccess) setNewData(data.result?.list) else activity.showError(data.errmsg)
        }

        override fun onError(errcode: Int, errmsg: String?) {
            activity.showError(errmsg)
        }
    }
}
