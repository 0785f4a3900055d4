/*
 * Opens DebugActivity from the AboutActivity it was given whenever the view it is attached to is
 * clicked.
 */
package com.ixsazo.ggzj.ui.mine.setting

import android.view.View
import com.ixsazo.ggzj.ui.common.DebugActivity

internal class DebugClickListener(private val activity: AboutActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        DebugActivity.startActivity(activity)
    }
}
