/*
 * Withdraws from the wallet. The presenter takes a validateCode String, an amount as a Double and
 * a mode String, in that order, and the view's success callback carries no payload.
 */
package com.ixsazo.ggzj.contract.good

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.GoodModel

/**
 * 钱包提现Contract
 */
interface WalletWithdrawalContract {
    interface View : BaseView {
        fun showWithdrawalSuccess()
    }

    abstract class Presenter(view: View, model: GoodModel) : BasePresenter<View, GoodModel>(view, model) {
        abstract fun walletWithdrawal(validateCode: String, amount: Double, mode: String)
    }
}
