/*
 * Defines the contract for adding goods to the cart. The presenter, built on a GoodModel, takes a
 * customType string and one OrderSpec. It signals success through addCartSuccess, which returns no
 * data.
 */
package com.ixsazo.ggzj.contract.good

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.good.OrderSpec
import com.ixsazo.ggzj.model.GoodModel

/**
 * 加入购物车Contract
 */
interface AddCartContract {
    interface View : BaseView {
        /**
         * 加入购物车成功
         */
        fun addCartSuccess()
    }

    abstract class Presenter(view: View, model: GoodModel) : BasePresenter<View, GoodModel>(view, model) {
        /**
         * 加入购物车
         *
         * @param customType 商品类型
         *
         * @param orderSpec [OrderSpec]
         */
        abstract fun addCart(customType: String, orderSpec: OrderSpec)
    }
}
