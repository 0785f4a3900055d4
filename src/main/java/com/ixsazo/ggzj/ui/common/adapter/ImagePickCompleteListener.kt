/*
 * Hands the paths from a finished image pick to the adapter held by the click listener, whose
 * addPicked adds them up to maxCount; a failed pick changes nothing.
 */
package com.ixsazo.ggzj.ui.common.adapter

import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.PickerError
import com.ypx.imagepicker.data.OnImagePickCompleteListener2

//选择图片回调
internal class ImagePickCompleteListener(private val holder: ImagePickOnClickListener) : OnImagePickCompleteListener2 {

    override fun onImagePickComplete(items: ArrayList<ImageItem>) {
        holder.adapter.addPicked(items.map { it.path })
    }

    override fun onPickFailed(error: PickerError) {
    }
}
