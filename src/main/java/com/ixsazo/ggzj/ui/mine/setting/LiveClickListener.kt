/*
 * Opens LiveFragmentActivity from the AboutActivity it was given whenever the view it is attached
 * to is clicked.
 */
package com.ixsazo.ggzj.ui.mine.setting

import android.view.View
import com.ixsazo.ggzj.utils.LiveFragmentActivity

internal class LiveClickListener(private val activity: AboutActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        LiveFragmentActivity.startActivity(activity)
    }
}
