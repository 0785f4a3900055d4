/*
 * Only the dialog's confirm action calls chooseVideo on the held view; dismissing it keeps the
 * current video.
 */
package com.ixsazo.ggzj.ui.mine.business.view

import android.view.View
import com.ixsazo.commonlib.utils.PopupHelper

//已有视频时点击缩略图：确认后重新选择视频
class GoodImageTextViewShowDataListener(private val view: GoodImageTextView) : View.OnClickListener {
    override fun onClick(v: View) {
        PopupHelper.showConfirmDialog(view.context, "提示", "是否重新选择商品视频？", onConfirm = { view.chooseVideo() })
    }
}
