/*
 * Fetches the tapped row's good through GoodModel.getGoodDetail, sending an empty id when the cart
 * entry has no productId.
 */
package com.ixsazo.ggzj.ui.cart.view

import android.view.View
import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.BaseResponse
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.data.common.GoodDetail
import com.ixsazo.ggzj.model.GoodModel

/**
 * Loads the row's good with its specs, then opens the spec popup for it.
 */
internal class SpecPopupClickListener(private val view: CartChildGoodView) : View.OnClickListener {
    override fun onClick(v: View) {
        GoodModel.getGoodDetail(view.cartInfo.productId ?: "",
            object : JsonCallback<BaseResponse<GoodDetail>>(object : TypeToken<BaseResponse<GoodDetail>>() {}) {
                override fun onSuccess(data: BaseResponse<GoodDetail>) {
                    if (data.isSuccess) {
                        // The detail is stored on the row before the popup is built from the same
                        // result. A refused answer or a transport error only shows a toast and
                        // opens nothing.
                        view.goodDetail = data.result
                        view.showPopup(data.result)
                    } else {
                        ToastUtils.showShort(data.errmsg)
                    }
                }

                override fun onError(errcode: Int, errmsg: String?) {
                    ToastUtils.showShort(errmsg)
                }
            })
    }
}
