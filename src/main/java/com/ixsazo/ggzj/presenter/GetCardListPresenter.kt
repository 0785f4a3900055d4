/*
 * Loads the card list from CommonModel and, while the view is attached, hands it to showCartList
 * or passes the error message to showError.
 */
package com.ixsazo.ggzj.presenter

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.GetCardListContract
import com.ixsazo.ggzj.data.CardInfo
import com.ixsazo.ggzj.model.CommonModel

class GetCardListPresenter(view: GetCardListContract.View, model: CommonModel) : GetCardListContract.Presenter(view, model) {
    override fun getCartList() {
        CommonModel.getCartList(object : JsonCallback<ResponseData<List<CardInfo>>>(object : TypeToken<ResponseData<List<CardInfo>>>() {}) {
            override fun onSuccess(data: ResponseData<List<CardInfo>>) {
                if (isAttach()) {
                    // A null result is replaced by an empty list, so showCartList never receives
                    // null, even on a success that carries no data.
                    if (data.isSuccess) view?.showCartList(data.result ?: listOf())
                    else view?.showError(data.errmsg)
                }
            }

            override fun onError(errcode: Int, errmsg: String?) {
                if (isAttach()) view?.showError(errmsg)
            }
        })
    }
}
