package com.ixsazo.ggzj.ui.mine.business

import android.view.View
import com.ixsazo.commonlib.utils.ImagePickerHelper

/**
 * 店铺广告图：选一张图
 */
class ShopAdClickListener(val activity: OpenShopActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        ImagePickerHelper.pickImage(activity, 1, ShopAdPickListener(this))
    }
}
