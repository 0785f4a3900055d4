/*
 * Submits an exhibition sign-up through ExhibitionModel.exhibitionSignUp, passing nine form fields
 * and the pay type and amount. Progress is shown in onStart and hidden in onFinish. The reply is
 * decoded as PayInfo, which the view receives on success. Failures go to showError.
 */
package com.ixsazo.ggzj.presenter.exhibition

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.exhibition.ExhibitionSignUpContract
import com.ixsazo.ggzj.presenter.good.PayInfo
import com.ixsazo.ggzj.model.ExhibitionModel

class ExhibitionSignUpPresenter(view: ExhibitionSignUpContract.View, model: ExhibitionModel) : ExhibitionSignUpContract.Presenter(view, model) {
    /**
     * payAmount is an Int while every other field is a String. All nine arguments are forwarded in
     * the same order, so a change to the model's parameter order must be made here too.
     */
    override fun exhibitionSignUp(name: String, address: String, leaderName: String, leaderPhone: String, hallId: String, logoUrl: String, description: String, payType: String, payAmount: Int) {
        ExhibitionModel.exhibitionSignUp(name, address, leaderName, leaderPhone, hallId, logoUrl, description, payType, payAmount, object : JsonCallback<ResponseData<PayInfo>>(object : TypeToken<ResponseData<PayInfo>>() {}) {
            override fun onStart() {
                super.onStart()
                if (isAttach()) {
                    view?.showProgress("提交中...")
                }
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach()) {
                    view?.hideProgress()
                }
            }

            override fun onSuccess(data: ResponseData<PayInfo>) {
                if (isAttach()) {
                    if (data.isSuccess) {
                        // showSignUpSuccess runs only when result is non-null. A successful reply
                        // with a null result leads to no view call at all, not even showError.
                        data.result?.let { view?.showSignUpSuccess(it) }
                    } else {
                        view?.showError(data.errmsg)
                    }
                }
            }

            override fun onError(errcode: Int, errmsg: String) {
                if (isAttach()) {
                    view?.showError(errmsg)
                }
            }
        })
    }
}
