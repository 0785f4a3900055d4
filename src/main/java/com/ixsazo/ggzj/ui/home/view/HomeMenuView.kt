/*
 * Inflates the home menu layout into this frame and wires its two text entries: the coupon text
 * opens the message screen and the quality text opens the quality shop list.
 */
package com.ixsazo.ggzj.ui.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.ui.home.QualityShopListActivity
import com.ixsazo.ggzj.ui.mine.message.MessageActivity

class HomeMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :FrameLayout(context,attrs) {

    init {
        // With this view passed as root, the layout is attached here and the returned view is this
        // frame.
        val view = View.inflate(context, R.layout.view_home_menu, this)

        view.findViewById<TextView>(R.id.couponText).setOnClickListener {
            MessageActivity.startActivity(context)
        }
        view.findViewById<TextView>(R.id.qualityText).setOnClickListener {
            QualityShopListActivity.startActivity(context)
        }

    }
}
