/*
 * Opens the image picker on tap, with a limit taken from the adapter, and passes the results to an
 * ImagePickCompleteListener built around this listener.
 */
package com.ixsazo.ggzj.ui.common.adapter

import android.app.Activity
import android.view.View

import com.ixsazo.commonlib.utils.ImagePickerHelper

internal
class ImagePickOnClickListener(val adapter: SelectImageAdapter) : View.OnClickListener {

    override fun onClick(v: View) {
        val limitCount = if (adapter.onePicturePerOnce) {
            1
        } else {
            // E.g. maxCount 9 and data.size 4 gives 6.
            adapter.maxCount - adapter.data.size + 1
        }
        // the third parameter keeps its default value
        ImagePickerHelper.pickImage(adapter.mContext as Activity, limitCount,
                listener = ImagePickCompleteListener(this))
    }
}
