/*
 * Receives the result of a location-permission request for the host view of outer.outer. If
 * permission is granted and GPS is on, it opens SelectLatLngActivity with request code 100. If GPS
 * is off, it shows a confirm dialog whose action is a GoodServiceInfoViewGpsAction. A denial only
 * shows a toast.
 */
package com.ixsazo.ggzj.ui.mine.business.view

import android.app.Activity
import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.manager.AMapManager
import com.ixsazo.ggzj.ui.mine.business.SelectLatLngActivity

internal class GoodServiceInfoViewPermissionCallback(
    val outer: GoodServiceInfoViewCallback
) : Function1<Boolean, Unit> {

    override fun invoke(res: Boolean) {
        if (res) {
            if (AMapManager.isGpsEnabled(outer.outer.context)) {
                // The cast requires the host view's context to be an Activity, otherwise a
                // ClassCastException is thrown.
                SelectLatLngActivity.startActivity(outer.outer.context as Activity, 100)
            } else {
                PopupHelper.showConfirmDialog(
                    context = outer.outer.context,
                    title = "提示",
                    content = "为了更好的定位，请打开GPS",
                    okText = "去开启",
                    action = GoodServiceInfoViewGpsAction(this)
                )
            }
        } else {
            ToastUtils.showShort("已禁止定位权限,请打开定位权限！")
        }
    }


}
