/*
 * Gates an add action on exhibitor status: exhibitors get a chain of popups, and everyone else
 * gets a toast. Choosing the VR entry in ExhibitionAddPopup opens AddVrPopup, and its result feeds
 * the activity's upload presenter.
 */
package com.ixsazo.ggzj.ui.home.exhibition

import android.view.View

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.ui.home.exhibition.view.AddVrPopup
import com.ixsazo.ggzj.ui.home.exhibition.view.ExhibitionAddPopup

/**
 * 展商才可以使用
 */
class ExhibitorOnlyClickListener(private val activity: ExhibitionActivity, private val isExhibitor: Boolean)
    : View.OnClickListener {

    override fun onClick(v: View) {
        // isExhibitor is fixed at construction, so a change of status needs a new listener.
        if (isExhibitor) {
            XPopup.Builder(activity)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .hasShadowBg(false)
                    .asCustom(ExhibitionAddPopup(activity).apply {
                        showVrBlock = {
                            XPopup.Builder(context)
                                    .hasShadowBg(false)
                                    .asCustom(AddVrPopup(context).apply {
                                        // Stores the VR entry on the activity first, then uploads
                                        // only its logPath under the "vr" key.
                                        addVrBlock = {
                                            activity.addVrInfo = it
                                            activity.ossPresenter
                                                    .uploadMultiTypeFiles(
                                                            hashMapOf("vr" to listOf(it.logPath)))
                                        }
                                    }).show()
                        }
                    }).show()
        } else {
            ToastUtils.showShort("您还不是展商，请先报名成为展商！")
        }
    }
}
