package com.ixsazo.ggzj.contract.good

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.good.OrderSpec
import com.ixsazo.ggzj.model.GoodModel
import com.ixsazo.ggzj.presenter.good.PayInfo

interface SubmitOrderContract {
    interface View : BaseView {
        /**
         * 提交订单成功
         *
         * @param payInfo [PayInfo] 支付信息
         */
        fun showSubmitOrderSuccess(payInfo: PayInfo)
    }

    abstract class Presenter(view: View, model: GoodModel) :
            BasePresenter<View, GoodModel>(view, model) {
        /**
         * 提交订单
         *
         * @param submitType 提交方式 0-购物车
         *
         * @param payType 支付方式 0-预存支付; 1-第三方支付
         *
         * @param receiveAddrId 收货地址
         *
         * @param couponId 优惠券
         *
         * @param freightType 配送方式 0-邮寄 ; 1-自提
         * @param specList 规格信息
         */
        abstract fun submitOrder(
                submitType: String,
                payType: String,
                receiveAddrId: String,
                couponId: String,
                freightType: String,
                specList: List<OrderSpec>
        )
    }
}
