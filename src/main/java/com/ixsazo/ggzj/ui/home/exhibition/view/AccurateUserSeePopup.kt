/*
 * Defines a centred popup that can stretch to the full screen width and shows the
 * popup_accurate_user_see layout with cancel and pay buttons.
 */
package com.ixsazo.ggzj.ui.home.exhibition.view

import android.content.Context
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.ixsazo.commonlib.utils.DisplayUtil
import com.ixsazo.ggzj.R

class AccurateUserSeePopup(context: Context) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.cancelText).setOnClickListener {

        }
        findViewById<TextView>(R.id.payText).setOnClickListener {

        }
    }

    /**
     * Returns the screen width so the popup can grow that wide.
     */
    override fun getMaxWidth(): Int {
        return DisplayUtil.getScreenWidth()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_accurate_user_see
    }

}
