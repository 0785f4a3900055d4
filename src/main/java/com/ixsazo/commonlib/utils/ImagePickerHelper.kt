package com.ixsazo.commonlib.utils

import android.app.Activity
import com.ypx.imagepicker.ImagePicker
import com.ypx.imagepicker.data.OnImagePickCompleteListener2

/**
 * Picks pictures or videos from the gallery, at most maxCount, and hands them to listener.
 */
object ImagePickerHelper {

    @JvmStatic
    fun pickImage(activity: Activity, maxCount: Int, listener: OnImagePickCompleteListener2) {
        ImagePicker.pick(activity, maxCount, false, listener)
    }

    @JvmStatic
    fun pickVideo(activity: Activity, maxCount: Int, listener: OnImagePickCompleteListener2) {
        ImagePicker.pick(activity, maxCount, true, listener)
    }
}
