package com.ixsazo.ggzj.data.event

/** 购物车有变化（下单、改规格），购物车需重新加载 */
class CartRefreshEvent
