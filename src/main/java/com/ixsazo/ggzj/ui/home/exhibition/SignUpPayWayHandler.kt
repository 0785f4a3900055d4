/*
 * Records the chosen pay way on the activity's signInfo, then uploads the sign-up logo under the
 * "sign" key.
 */
package com.ixsazo.ggzj.ui.home.exhibition

import com.ixsazo.ggzj.ui.home.exhibition.view.ExhibitionSignUpView

/**
 * 提交报名信息
 */
class SignUpPayWayHandler(private val activity: ExhibitionActivity, private val signUpInfo: ExhibitionSignUpView.SignUpInfo) : (String) -> Unit {

    override operator fun invoke(payWay: String) {
        // signInfo must already be set; !! throws otherwise.
        activity.signInfo!!.payWay = payWay
        activity.ossPresenter
                .uploadMultiTypeFiles(
                        hashMapOf("sign" to listOf(signUpInfo.logoPath)))
    }
}
