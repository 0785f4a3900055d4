/*
 * Asks for a wallet verification code with no arguments. The view is only told that the request
 * succeeded; the code itself is not passed back to it.
 */
package com.ixsazo.ggzj.contract.good

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.GoodModel

/**
 * 获取钱包验证码Contract
 */
interface GetWalletAuthCodeContract {
    interface View : BaseView {
        fun showGetWalletAuthCodeSuccess()
    }

    abstract class Presenter(view: View, model: GoodModel) : BasePresenter<View, GoodModel>(view, model) {
        abstract fun getWalletAuthCode()
    }
}
