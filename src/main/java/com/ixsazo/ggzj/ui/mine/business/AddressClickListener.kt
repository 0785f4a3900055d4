package com.ixsazo.ggzj.ui.mine.business

import android.view.View
import com.ixsazo.ggzj.utils.PermissionHelper

/**
 * 店铺地址：有定位权限后进入地图选点
 */
class AddressClickListener(val activity: OpenShopActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        PermissionHelper.locationPermission(activity, GpsPermissionCallback(this))
    }
}
