/*
 * A bottom popup whose content is supplied at run time: setContentView adds the given view
 * directly to the popup.
 */
package com.ixsazo.ggzj.ui.cart.view

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BottomPopupView

/**
 * 购物车修改规格弹窗：shows the CartSpecificationView it is given.
 */
class CartSpecificationPopup(context: Context) : BottomPopupView(context) {
    fun setContentView(view: View) {
        addView(view)
    }
}
