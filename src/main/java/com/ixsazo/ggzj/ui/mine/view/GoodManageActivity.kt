package com.ixsazo.ggzj.ui.mine.view

import android.content.Context
import android.content.Intent
import com.ixsazo.ggzj.ui.common.SimpleTitleActivity

/**
 * 商品管理
 */
class GoodManageActivity : SimpleTitleActivity("商品管理") {
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, GoodManageActivity::class.java))
        }
    }
}
