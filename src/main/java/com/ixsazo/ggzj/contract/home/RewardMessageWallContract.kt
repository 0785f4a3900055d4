/*
 * Declares the MVP pair for tipping a message-wall entry. The presenter takes the entry id, a
 * Double amount and a payment-type string, and the view receives a non-null PayInfo imported from
 * the good presenter package.
 */
package com.ixsazo.ggzj.contract.home

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.HomeModel
import com.ixsazo.ggzj.presenter.good.PayInfo

interface RewardMessageWallContract {

    interface View : BaseView {
        fun showPayInfo(payInfo: PayInfo)
    }

    abstract class Presenter(view: View, model: HomeModel) : BasePresenter<View, HomeModel>(view, model) {
        /**
         * 打赏某条留言
         * @param mesId 留言id
         * @param payAmount 打赏金额
         * @param payType 支付方式
         */
        abstract fun rewardMessageWall(mesId: String, payAmount: Double, payType: String)
    }
}
