/*
 * Requests a wallet withdrawal of a given amount, using a verification code and a mode string, and
 * reports success or the error to the view.
 */
package com.ixsazo.ggzj.presenter.good

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.good.WalletWithdrawalContract
import com.ixsazo.ggzj.model.GoodModel

class WalletWithdrawalPresenter(view: WalletWithdrawalContract.View, model: GoodModel) : WalletWithdrawalContract.Presenter(view, model) {
    override fun walletWithdrawal(validateCode: String, amount: Double, mode: String) {
        // amount is a Double passed as is, with no rounding or range check here. For example, 12.5
        // is sent as 12.5, and 0.0 or a negative value is not rejected here.
        GoodModel.walletWithdrawal(validateCode, amount, mode, object : JsonCallback<ResponseData<Any>>(object : TypeToken<ResponseData<Any>>() {}) {
            override fun onStart() {
                super.onStart()
                if (isAttach()) view?.showProgress("提现中...")
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach()) view?.hideProgress()
            }

            override fun onSuccess(data: ResponseData<Any>) {
                if (isAttach()) {
                    // Success shows only a confirmation; the result in the response is not read.
                    if (data.isSuccess) view?.showWithdrawalSuccess()
                    else view?.showError(data.errmsg)
                }
            }

            override fun onError(errcode: Int, errmsg: String?) {
                if (isAttach()) view?.showError(errmsg)
            }
        })
    }
}
