package com.ixsazo.ggzj.ui.mine.business

import android.view.View
import com.ixsazo.commonlib.glide.GlideHelper
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.PickerError
import com.ypx.imagepicker.data.OnImagePickCompleteListener2
import com.ixsazo.commonlib.utils.ImagePickerHelper

/**
 * 身份证反面：选一张图
 */
class IdCardBackClickListener(val activity: OpenShopActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        ImagePickerHelper.pickImage(activity, 1, object : OnImagePickCompleteListener2 {
            override fun onImagePickComplete(items: ArrayList<ImageItem>) {
                items.forEach {
                    activity.idCardBackImage = it.path
                    GlideHelper.loadImage(activity, activity.binding.idCardBackImage, it.path)
                }
            }

            override fun onPickFailed(error: PickerError) {
            }
        })
    }
}
