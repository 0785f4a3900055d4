package com.ixsazo.ggzj.presenter

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData

/**
 * The callback the home, message and cart presenters hand their model: while the view is
 * attached, a success goes to [show] and a refusal or failure's message to [fail] (the view's showError).
 */
inline fun <reified T> BasePresenter<out BaseView, *>.answer(crossinline fail: (String?) -> Unit, crossinline show: (T?) -> Unit) =
    object : JsonCallback<ResponseData<T>>(object : TypeToken<ResponseData<T>>() {}) {
        override fun onSuccess(data: ResponseData<T>) {
            if (isAttach()) {
                if (data.isSuccess) show(data.result) else fail(data.errmsg)
            }
        }

        override fun onError(errcode: Int, errmsg: String?) {
            if (isAttach()) fail(errmsg)
        }
    }
