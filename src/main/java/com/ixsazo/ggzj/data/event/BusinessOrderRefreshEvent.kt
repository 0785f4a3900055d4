package com.ixsazo.ggzj.data.event

/**
 * 刷新商家订单列表
 */
class BusinessOrderRefreshEvent
