package com.ixsazo.ggzj.ui.mine.business

import android.view.View
import com.ixsazo.commonlib.utils.ImagePickerHelper

/**
 * 营业执照：选一张图
 */
class LicenseClickListener(val activity: OpenShopActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        ImagePickerHelper.pickImage(activity, 1, LicensePickListener(this))
    }
}
