/*
 * Holds the click handlers for OpenShopActivity's image and address fields; each keeps the
 * activity so it can reach its binding and path fields. Image fields open the picker for one
 * image. The logo and both ID card sides share PathPickListener, which shows the chosen file in
 * the given ImageView and hands its path to a setter on the activity. The address field first asks
 * for location permission through GpsPermissionCallback.
 */
package com.ixsazo.ggzj.ui.mine.business

import android.view.View
import android.widget.ImageView
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.ImagePickerHelper
import com.ixsazo.ggzj.utils.PermissionHelper
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.PickerError
import com.ypx.imagepicker.data.OnImagePickCompleteListener2

//选择公司地址：先申请定位权限
class AddressClickListener(val activity: OpenShopActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        PermissionHelper.locationPermission(activity, GpsPermissionCallback(this))
    }
}

//选择店铺门头
class ShopAdClickListener(val activity: OpenShopActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // ShopAdPickListener and LicensePickListener receive this listener rather than a setter,
        // and reach the activity through it.
        ImagePickerHelper.pickImage(activity, 1, ShopAdPickListener(this))
    }
}

//选择营业执照
class LicenseClickListener(val activity: OpenShopActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        ImagePickerHelper.pickImage(activity, 1, LicensePickListener(this))
    }
}

//选择商家logo
class AvatarClickListener(val activity: OpenShopActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        ImagePickerHelper.pickImage(activity, 1, PathPickListener(activity.binding.avatarImage) { activity.logoPath = it })
    }
}

//选择身份证正面照
class IdCardFrontClickListener(val activity: OpenShopActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        ImagePickerHelper.pickImage(activity, 1, PathPickListener(activity.binding.idCardFrontImage) {
            activity.idCardFrontImagePath = it
        })
    }
}

//选择身份证背面照
class IdCardBackClickListener(val activity: OpenShopActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        ImagePickerHelper.pickImage(activity, 1, PathPickListener(activity.binding.idCardBackImage) {
            activity.idCardBackImage = it
        })
    }
}

//选择照片回调：最后一张的路径交给 setPath 并显示在 imageView
class PathPickListener(private val imageView: ImageView, private val setPath: (String) -> Unit) :
    OnImagePickCompleteListener2 {
    override fun onImagePickComplete(items: ArrayList<ImageItem>) {
        // With one image this runs once. If more come back, each is set in turn, so the last path
        // is the one kept and shown.
        items.forEach {
            setPath(it.path)
            GlideHelper.loadImage(imageView.context, imageView, it.path)
        }
    }

    /**
     * A failed or cancelled pick leaves the previous path and image as they were.
     */
    override fun onPickFailed(error: PickerError) {
    }
}
