package com.ixsazo.ggzj.contract.home

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.HomeModel
import com.ixsazo.ggzj.presenter.good.PayInfo

interface SendMessageWallRedPacketContract {

    interface View : BaseView {
        fun showRedPacketPayInfo(payInfo: PayInfo)
    }

    /**
     * Like RewardMessageWallContract, the view receives a PayInfo rather than a success flag; the
     * message text travels in title.
     */
    abstract class Presenter(view: View, model: HomeModel) : BasePresenter<View, HomeModel>(view, model) {
        /**
         * 发送留言墙的红包
         * @param money 红包金额
         * @param count 红包个数
         * @param title 留言内容
         * @param payType 支付方式
         */
        abstract fun sendRedPacket(money: Double, count: Int, title: String, payType: String)
    }
}
