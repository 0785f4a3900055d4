/*
 * Shows a centred popup with title and content fields. It passes both texts to resultBlock only
 * when neither is empty, and then closes itself. The close image dismisses the popup without
 * calling resultBlock.
 */
package com.ixsazo.ggzj.utils

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.ixsazo.commonlib.utils.DisplayUtil
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.R

@SuppressLint("ViewConstructor")
class ShareEditPopup(context: Context): CenterPopupView(context) {

    /**
     * Defaults to a no-op, so confirming before a caller assigns it still dismisses the popup
     * without error. ShareHelper.showShareEditPopup sets it before showing the popup.
     */
    var resultBlock: (String, String) -> Unit = { _, _ -> }

    override fun getImplLayoutId() = R.layout.popup_share_edit

    /**
     * Lets the popup grow to the full screen width instead of the library's default maximum.
     */
    override fun getMaxWidth(): Int {
        return DisplayUtil.getScreenWidth()
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<View>(R.id.closeImage).setOnClickListener { dismiss() }

        val titleEdit = findViewById<TextView>(R.id.titleEdit)
        val contentEdit = findViewById<TextView>(R.id.contentEdit)
        findViewById<View>(R.id.confirmButton).setOnClickListener {

            val title = titleEdit.text.toString()
            val content = contentEdit.text.toString()
            // Title is checked before content, so when both are empty only the title toast
            // appears. isEmpty treats whitespace-only input as filled in.
            if (title.isEmpty()) {
                ToastUtils.showShort("请输入标题")
            } else if (content.isEmpty()) {
                ToastUtils.showShort("请输入内容")
            } else {
                // The callback runs before dismiss, while the popup is still showing.
                resultBlock.invoke(title, content)
                dismiss()
            }

        }

    }

}
