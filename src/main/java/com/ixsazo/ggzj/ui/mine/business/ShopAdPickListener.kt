/*
 * Takes the images picked for the shop front, shows its preview and stores the picked path in the
 * activity's shopAdPath, which is uploaded when the form is submitted.
 */
package com.ixsazo.ggzj.ui.mine.business

import android.view.View
import com.ixsazo.commonlib.glide.GlideHelper
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.PickerError
import com.ypx.imagepicker.data.OnImagePickCompleteListener2

//选择照片url回调
class ShopAdPickListener(val holder: ShopAdClickListener) : OnImagePickCompleteListener2 {
    override fun onImagePickComplete(items: ArrayList<ImageItem>) {
        holder.activity.binding.shopAdImage.visibility = View.VISIBLE
        // Each item overwrites shopAdPath, so with several picks only the last path is kept and
        // uploaded.
        items.forEach {
            holder.activity.shopAdPath = it.path
            GlideHelper.loadImage(holder.activity, holder.activity.binding.shopAdImage, it.path)
        }
    }

    override fun onPickFailed(error: PickerError) {

    }
}
