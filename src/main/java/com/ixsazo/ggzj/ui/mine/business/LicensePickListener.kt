/*
 * Takes the images picked for the business licence, shows the licence preview and stores the
 * picked path in the activity's licensePath, which is uploaded when the form is submitted.
 */
package com.ixsazo.ggzj.ui.mine.business

import android.view.View
import com.ixsazo.commonlib.glide.GlideHelper
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.PickerError
import com.ypx.imagepicker.data.OnImagePickCompleteListener2

//选择照片url回调
class LicensePickListener(val holder: LicenseClickListener) : OnImagePickCompleteListener2 {
    override fun onImagePickComplete(items: ArrayList<ImageItem>) {
        holder.activity.binding.licenseImage.visibility = View.VISIBLE
        // Each item overwrites licensePath, so with several picks only the last path is kept and
        // uploaded.
        items.forEach {
            holder.activity.licensePath = it.path
            GlideHelper.loadImage(holder.activity, holder.activity.binding.licenseImage, it.path)
        }
    }

    override fun onPickFailed(error: PickerError) {

    }
}
