package com.ixsazo.ggzj.ui.cart.view

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.BaseResponse
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.data.event.CartRefreshEvent
import org.greenrobot.eventbus.EventBus

/**
 * The answer to a cart spec change: the cart reloads on success, a refusal is shown.
 */
internal class EditSpecCallback(token: TypeToken<BaseResponse<String>>) : JsonCallback<BaseResponse<String>>(token) {
    override fun onSuccess(data: BaseResponse<String>) {
        if (data.isSuccess) EventBus.getDefault().post(CartRefreshEvent()) else ToastUtils.showShort(data.errmsg)
    }

    override fun onError(errcode: Int, errmsg: String?) {
        ToastUtils.showShort(errmsg)
    }
}
