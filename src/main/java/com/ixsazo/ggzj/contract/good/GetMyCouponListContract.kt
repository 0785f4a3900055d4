/*
 * Declares a view that takes a non-null List of CouponInfo from commonlib. The presenter is bound
 * to GoodModel but adds no abstract request method of its own.
 */
package com.ixsazo.ggzj.contract.good

import com.ixsazo.commonlib.data.CouponInfo
import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.GoodModel

/**
 * 我的优惠券Contract：下单页只建了它的Presenter，未请求过
 */
interface GetMyCouponListContract {
    interface View : BaseView {
        fun showMyCouponList(list: List<CouponInfo>)
    }

    abstract class Presenter(view: View, model: GoodModel) : BasePresenter<View, GoodModel>(view, model)
}
