/*
 * Hosts CartFragment on its own, filling the activity's content view.
 */
package com.ixsazo.ggzj.ui.cart

import android.content.Context
import android.content.Intent
import com.ixsazo.commonlib.base.BaseActivity
import com.ixsazo.ggzj.ui.main.CartFragment

/**
 * 购物车 opened from the mine page: the Cart tab's fragment on its own.
 */
class CartActivity : BaseActivity() {
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, CartActivity::class.java))
        }
    }

    override fun initUI() {
        // The tag lookup stops a recreated activity, whose fragment manager brings back the
        // earlier fragment, from adding a second CartFragment; commitNow adds it at once.
        if (supportFragmentManager.findFragmentByTag(CartFragment.TAG) == null) supportFragmentManager.beginTransaction().add(android.R.id.content, CartFragment(), CartFragment.TAG).commitNow()
    }

    override fun initData() {
    }
}
