package com.ixsazo.ggzj.data.event

/** 购物车中 cartId 一项的数量改为 count */
class CartFragmentCountChangeEvent(val cartId: String, val count: Int)
