/*
 * Fetches the shopping cart with no arguments through GoodModel. The view receives a non-null List
 * of CartInfo, so an empty cart is shown through an empty list.
 */
package com.ixsazo.ggzj.contract.good

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.good.CartInfo
import com.ixsazo.ggzj.model.GoodModel

/**
 * 购物车列表Contract
 */
interface GetCartContract {
    interface View : BaseView {
        fun showCart(list: List<CartInfo>)
    }

    abstract class Presenter(view: View, model: GoodModel) : BasePresenter<View, GoodModel>(view, model) {
        abstract fun getCartList()
    }
}
