/*
 * Pairs a View, which receives the account list through showCartList, with a Presenter. The
 * Presenter holds that view and CommonModel and declares getCartList.
 */
package com.ixsazo.ggzj.contract

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.CardInfo
import com.ixsazo.ggzj.model.CommonModel

/**
 * 获取提现账号列表Contract
 */
interface GetCardListContract {
    interface View : BaseView {
        fun showCartList(list: List<CardInfo>)
    }

    abstract class Presenter(view: View, model: CommonModel) : BasePresenter<View, CommonModel>(view, model) {
        abstract fun getCartList()
    }
}
