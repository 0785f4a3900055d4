package com.ixsazo.commonlib.utils

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView

/**
 * The app's dialogs, shown through XPopup.
 */
object PopupHelper {

    /**
     * Title, text and two buttons; each button dismisses and runs its block.
     */
    @JvmStatic
    fun showConfirmDialog(
        context: Context, title: String, content: String, cancelText: String? = null,
        confirmText: String? = null, hideCancel: Boolean = false, dismissOnTouchOutside: Boolean = true,
        onConfirm: (() -> Unit)? = null, onCancel: (() -> Unit)? = null
    ) {
        XPopup.Builder(context)
            .dismissOnTouchOutside(dismissOnTouchOutside)
            .asConfirm(title, content, cancelText, confirmText, { onConfirm?.invoke() }, { onCancel?.invoke() }, hideCancel)
            .show()
    }

    /**
     * The confirm dialog whose confirm button runs gray.
     */
    @JvmStatic
    fun showConfirmDialog(
        context: Context, title: String, content: String, cancelText: String?, confirmText: String?,
        gray: () -> Unit
    ) = showConfirmDialog(context, title, content, cancelText, confirmText, onConfirm = gray)

    /**
     * The confirm dialog whose okText button runs action.
     */
    @JvmStatic
    fun showConfirmDialog(context: Context, title: String, content: String, okText: String, action: () -> Unit) =
        showConfirmDialog(context, title, content, null, okText, onConfirm = action)

    /**
     * Like the confirm dialog, with an input box whose text goes to confirmBlock.
     */
    @JvmStatic
    fun showInputConfirmDialog(
        context: Context, title: String, content: String, inputContent: String? = null,
        hint: String? = null, confirmBlock: (String) -> Unit
    ) {
        XPopup.Builder(context)
            .autoOpenSoftInput(true)
            .asInputConfirm(title, content, inputContent, hint) { confirmBlock(it) }
            .show()
    }

    @JvmStatic
    fun showCenterListDialog(
        context: Context, title: String, data: Array<String>, onItemClickListener: (Int, String) -> Unit
    ) {
        XPopup.Builder(context)
            .asCenterList(title, data) { position, text -> onItemClickListener(position, text) }
            .show()
    }

    /**
     * A menu for atView with an icon per entry.
     */
    @JvmStatic
    fun showAttachListDialog(
        context: Context, atView: View, data: Array<String>, iconIds: IntArray?, offsetX: Int,
        offsetY: Int, hasShadowBg: Boolean, onSelect: (Int, String) -> Unit
    ) {
        XPopup.Builder(context)
            .hasShadowBg(hasShadowBg)
            .atView(atView)
            .offsetX(offsetX)
            .offsetY(offsetY)
            .asAttachList(data, iconIds) { position, text -> onSelect(position, text) }
            .show()
    }

    /**
     * Shows urls[position] full screen; a tap closes it.
     */
    @JvmStatic
    fun showImagesViewerDialog(
        context: Context, srcView: ImageView, position: Int, urls: List<Any>,
        srcViewUpdate: (Int) -> ImageView
    ) {
        val popup = object : FullScreenPopupView(context) {}
        val image = ImageView(context)
        popup.addView(image)
        image.setOnClickListener { popup.dismiss() }
        Glide.with(context).load(urls[position]).into(image)
        XPopup.Builder(context).asCustom(popup).show()
    }

    /**
     * Lists the coupons; the chosen one goes to onSelect.
     */
    @JvmStatic
    fun <T> showMyCouponPopup(context: Context, list: List<T>, onSelect: (T) -> Unit) {
        XPopup.Builder(context)
            .asCenterList("我的优惠券", list.map { it.toString() }.toTypedArray()) { position, _ -> onSelect(list[position]) }
            .show()
    }

    /**
     * Asks once for the location permission; agree or refuse runs the matching block.
     */
    @JvmStatic
    fun showPermissionTipPopup(context: Context, agree: () -> Unit, refuse: () -> Unit) {
        showConfirmDialog(
            context, "权限说明", "为了向您推荐附近的商品和商家，需要使用您的位置信息", "不同意", "同意",
            false, false, agree, refuse
        )
    }

    /**
     * Share to a WeChat friend or to the WeChat moments.
     */
    @JvmStatic
    fun showSharePopup(context: Context, weixin: () -> Unit, circle: () -> Unit) {
        XPopup.Builder(context)
            .asCenterList("分享到", arrayOf("微信好友", "朋友圈")) { position, _ ->
                if (position == 0) weixin() else circle()
            }
            .show()
    }
}
