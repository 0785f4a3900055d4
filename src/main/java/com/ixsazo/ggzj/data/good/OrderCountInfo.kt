package com.ixsazo.ggzj.data.good

/**
 * 我的订单角标：待付款、待发货、待收货、待评价
 */
data class OrderCountInfo(var waitPay: Int?, var waitOut: Int?, var waitReceive: Int?, var waitComment: Int?)
