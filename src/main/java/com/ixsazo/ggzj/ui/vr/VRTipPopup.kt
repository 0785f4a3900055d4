/*
 * Shows a full-screen popup with info.url as its image. The close image dismisses it, and the
 * phone view passes info.content to GgzjUtil.callPhone.
 */
package com.ixsazo.ggzj.ui.vr

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.lxj.xpopup.impl.FullScreenPopupView
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.data.home.VRPopupInfo
import com.ixsazo.ggzj.utils.GgzjUtil

class VRTipPopup(
    context: Context, info: VRPopupInfo
) : FullScreenPopupView(context) {
    /**
     * Read only in onCreate, so assigning a new value afterwards does not change what is shown.
     */
    var info: VRPopupInfo = info

    override fun getImplLayoutId(): Int = R.layout.popup_home_vr_tip

    override fun onCreate() {
        super.onCreate()
        val adImage = findViewById<ImageView>(R.id.adImage)
        GlideHelper.loadOriginImage(context, adImage, info.url)
        findViewById<ImageView>(R.id.closeImage).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.phoneView).setOnClickListener {
            GgzjUtil.callPhone(context, info.content)
        }
    }
}
