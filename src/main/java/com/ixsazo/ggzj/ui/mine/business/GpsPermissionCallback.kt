/*
 * Handles the answer to a location-permission request for the shop address. When permission is
 * granted, it opens the map point picker if GPS is on, or asks the user to turn GPS on. When
 * permission is refused, it shows an error on the holder's activity.
 */
package com.ixsazo.ggzj.ui.mine.business

import com.ixsazo.commonlib.utils.PopupHelper
import com.ixsazo.ggzj.manager.AMapManager
import com.ixsazo.ggzj.utils.JumpUtil

//点击进入地图定位的点击事件实现接口
class GpsPermissionCallback(val holder: AddressClickListener) :
    Function1<Boolean?, kotlin.Unit> {
    override fun invoke(p1: Boolean?): kotlin.Unit {
        if (p1!!) {
            if (AMapManager.isGpsEnabled(holder.activity)) {
                // Request code 100 matches the only request code that
                // OpenShopActivity.onActivityResult reads the picked place from.
                SelectLatLngActivity.startActivity(holder.activity, 100)
            } else {
                PopupHelper.showConfirmDialog(
                    holder.activity, "提示", "为了更好的定位，请打开GPS", null,
                    "去开启",
                    gray = {
                        JumpUtil.toGpsSetting(holder.activity)
                    }
                )
            }
        } else {
            holder.activity.showError("用户已禁止定位权限,请打开定位权限！")
        }
        return kotlin.Unit
    }
}
