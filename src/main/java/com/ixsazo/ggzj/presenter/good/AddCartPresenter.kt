/*
 * Sends an add-to-cart request for one OrderSpec and custom type through GoodModel and relays the
 * outcome to the attached view. The callback shows a progress message when it starts and hides it
 * when it finishes. A reply with isSuccess set leads to addCartSuccess, while a rejected reply or
 * a transport error both end in showError. Every view call is guarded by isAttach() and a
 * null-safe view, so callbacks that arrive after detachment change nothing.
 */
package com.ixsazo.ggzj.presenter.good

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.good.AddCartContract
import com.ixsazo.ggzj.data.good.OrderSpec
import com.ixsazo.ggzj.model.GoodModel

class AddCartPresenter(view: AddCartContract.View, model: GoodModel) :
    AddCartContract.Presenter(view, model) {

    override fun addCart(customType: String, orderSpec: OrderSpec) {
        GoodModel.addCart(customType, orderSpec,
            object : JsonCallback<ResponseData<Any>>(object : TypeToken<ResponseData<Any>>() {

            }) {
                override fun onStart() {
                    super.onStart()
                    if (isAttach()) {
                        view?.showProgress("加入购物车中...")
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    if (isAttach()) {
                        view?.hideProgress()
                    }
                }

                override fun onSuccess(data: ResponseData<Any>) {
                    if (isAttach()) {
                        if (data.isSuccess) {
                            view?.addCartSuccess()
                        } else {
                            view?.showError(data.errmsg)
                        }
                    }
                }

                // errcode is not used, so the view only sees the message text.
                override fun onError(errcode: Int, errmsg: String) {
                    if (isAttach()) {
                        view?.showError(errmsg)
                    }
                }

            }
        )
    }
}
