package com.ixsazo.ggzj.presenter.good

import com.ixsazo.ggzj.contract.good.GetMyCouponListContract
import com.ixsazo.ggzj.model.GoodModel

/**
 * 我的优惠券：the order form creates it and never asks it for coupons.
 */
class GetMyCouponListPresenter(view: GetMyCouponListContract.View, model: GoodModel) :
    GetMyCouponListContract.Presenter(view, model)
