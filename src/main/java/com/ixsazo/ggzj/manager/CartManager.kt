package com.ixsazo.ggzj.manager

import com.ixsazo.ggzj.data.good.CartInfo

/**
 * Keeps the user's cart entries as last loaded, for the cart badge and the order confirmation.
 */
object CartManager {
    private var cartInfoList: MutableList<CartInfo> = mutableListOf()

    fun saveCartInfoList(list: MutableList<CartInfo>) {
        cartInfoList = list
    }

    fun getCartCount() = cartInfoList.size

    /** The entries grouped by shop, shops in the order they first appear. */
    fun getSorMap(list: List<CartInfo>): Map<String, List<CartInfo>> = list.groupBy { it.shopId ?: "" }
}
