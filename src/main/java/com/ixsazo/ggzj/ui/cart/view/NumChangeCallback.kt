/*
 * Writes a chosen quantity into the owning row's number text and posts a count change event for
 * that row's cart id.
 */
package com.ixsazo.ggzj.ui.cart.view

import com.ixsazo.ggzj.data.event.CartFragmentCountChangeEvent
import org.greenrobot.eventbus.EventBus

internal class NumChangeCallback(val owner: NumClickListener) : (Int) -> Unit {
    override fun invoke(num: Int) {
        owner.view.binding.numText.text = num.toString()

        EventBus.getDefault().post(
            CartFragmentCountChangeEvent(owner.view.cartInfo.id ?: "", num)
        )
    }
}
