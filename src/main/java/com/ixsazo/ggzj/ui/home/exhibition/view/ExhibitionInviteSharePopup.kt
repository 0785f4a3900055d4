/*
 * Shows a centred invite poster with the exhibitor's logo and name. Tapping share renders the
 * popup view itself into a bitmap, hands it to ShareHelper with a fixed caption, and closes the
 * popup.
 */
package com.ixsazo.ggzj.ui.home.exhibition.view

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.data.distribution.ExhibitionInfo
import com.ixsazo.ggzj.utils.ShareHelper

/**
 * 邀请海报：the exhibitor's logo and name; share sends the poster as an image.
 */
class ExhibitionInviteSharePopup(private val activity: Activity, private val info: ExhibitionInfo) :
    CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.popup_exhibition_invite_share

    override fun onCreate() {
        super.onCreate()
        // The logo is loaded through GlideHelper from info.logoUrl into the poster's logo image.
        GlideHelper.loadImage(context, findViewById<ImageView>(R.id.logoImage), info.logoUrl)
        findViewById<TextView>(R.id.nameText).text = info.name
        findViewById<TextView>(R.id.shareText).setOnClickListener {
            val poster = this
            // The width and height are raised to at least 1 because Bitmap.createBitmap throws for
            // a zero dimension, for example if the view has not been laid out yet.
            val bitmap = Bitmap.createBitmap(poster.width.coerceAtLeast(1), poster.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            // Draws the popup's own view hierarchy, so the shared image is exactly what the poster
            // shows on screen.
            poster.draw(Canvas(bitmap))
            ShareHelper.shareImage(activity, bitmap, "广告之家邀请您参加第一届网络广告“四新”秋季展")
            // Dismisses only after the bitmap has been handed to ShareHelper.
            dismiss()
        }
    }
}
