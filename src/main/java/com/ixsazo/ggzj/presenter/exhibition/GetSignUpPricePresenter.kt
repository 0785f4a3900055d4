/*
 * Fetches the exhibition sign-up price and hands it to the view. The request goes through
 * ExhibitionModel with a JsonCallback that parses the body as
 * ResponseData<ExhibitionSignUpPriceInfo>.
 */
package com.ixsazo.ggzj.presenter.exhibition

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.exhibition.GetSignUpPriceContract
import com.ixsazo.ggzj.data.exhibition.ExhibitionSignUpPriceInfo
import com.ixsazo.ggzj.model.ExhibitionModel

class GetSignUpPricePresenter(view: GetSignUpPriceContract.View, model: ExhibitionModel) : GetSignUpPriceContract.Presenter(view, model) {
    override fun getSignUpPrice() {
        // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson can
        // parse into ResponseData<ExhibitionSignUpPriceInfo> rather than a raw type.
        ExhibitionModel.getSignUpPrice(object : JsonCallback<ResponseData<ExhibitionSignUpPriceInfo>>(object : TypeToken<ResponseData<ExhibitionSignUpPriceInfo>>() {}) {
            override fun onSuccess(data: ResponseData<ExhibitionSignUpPriceInfo>) {
                if (isAttach()) {
                    if (data.isSuccess) {
                        // When isSuccess is true but result is null, nothing reaches the view:
                        // neither a price nor an error.
                        data.result?.let { view?.showSignUpPrice(it) }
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
