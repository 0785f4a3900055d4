package com.ixsazo.ggzj.data.event

/** 订单有变化，订单列表需刷新 */
class OrderListRefreshEvent
