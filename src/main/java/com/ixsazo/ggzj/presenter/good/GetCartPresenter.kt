/*
 * Fetches the cart, saves it in CartManager and then shows it. The save runs before the isAttach()
 * check.
 */
package com.ixsazo.ggzj.presenter.good

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.good.GetCartContract
import com.ixsazo.ggzj.data.good.CartInfo
import com.ixsazo.ggzj.manager.CartManager
import com.ixsazo.ggzj.model.GoodModel

/**
 * 购物车列表: a refusal's errmsg is shown like a failed request's. The list is kept in CartManager,
 * which the cart badge reads.
 */
class GetCartPresenter(view: GetCartContract.View, model: GoodModel) : GetCartContract.Presenter(view, model) {
    override fun getCartList() {
        GoodModel.getCartList( object : JsonCallback<ResponseData<MutableList<CartInfo>>>(object : TypeToken<ResponseData<MutableList<CartInfo>>>() {}) {
            // No onStart override shows a progress here, yet onFinish calls hideProgress. Any
            // progress the view put up before calling getCartList is closed in onFinish.
            override fun onFinish() {
                super.onFinish()
                if (isAttach()) view?.hideProgress()
            }

            override fun onSuccess(data: ResponseData<MutableList<CartInfo>>) {
                if (data.isSuccess) CartManager.saveCartInfoList(data.result ?: mutableListOf())
                if (isAttach()) {
                    if (data.isSuccess) {
                        // When result is non-null, CartManager and the view get the same list
                        // object. When it is null, each gets its own empty list.
                        view?.showCart(data.result ?: mutableListOf())
                    } else view?.showError(data.errmsg)
                }
            }

            override fun onError(errcode: Int, errmsg: String?) {
                if (isAttach()) view?.showError(errmsg)
            }
        })
    }
}
