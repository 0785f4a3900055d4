package com.ixsazo.ggzj.presenter.good

/**
 * 下单后的支付信息：微信支付参数、支付宝订单串或钱包支付的金额与签名，按所选方式给出其一
 */
data class PayInfo(
    var orderSn: String? = null,
    var wxInfo: WxPayInfo? = null,
    var orderInfo: String? = null,
    var ggzj: WalletPayInfo? = null
)

/** 微信支付参数 */
data class WxPayInfo(
    var prepayId: String? = null,
    var nonceStr: String? = null,
    var timeStamp: String? = null,
    var sign: String? = null
)

/** 钱包支付的金额与签名 */
data class WalletPayInfo(
    var amount: String? = null,
    var sign: String? = null
)
