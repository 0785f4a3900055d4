/*
 * Loads the product type list from BusinessModel and, while the view is attached, shows it or
 * reports the error message.
 */
package com.ixsazo.ggzj.presenter.business

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.business.GetProductTypeListContract
import com.ixsazo.ggzj.data.mine.DemandTypeInfo
import com.ixsazo.ggzj.model.BusinessModel

class GetProductTypeListPresenter(view: GetProductTypeListContract.View, model: BusinessModel) : GetProductTypeListContract.Presenter(view, model) {
    override fun getProductTypeList() {
        BusinessModel.getProductTypeList( object : JsonCallback<ResponseData<ArrayList<DemandTypeInfo>>>(object : TypeToken<ResponseData<ArrayList<DemandTypeInfo>>>() {}) {
            override fun onSuccess(data: ResponseData<ArrayList<DemandTypeInfo>>) {
                if (isAttach()) {
                    // The ArrayList of DemandTypeInfo is passed unchanged, including null, so the
                    // view receives exactly what the server sent.
                    if (data.isSuccess) view?.showProductTypeList(data.result) else view?.showError(data.errmsg)
                }
            }

            override fun onError(errcode: Int, errmsg: String) {
                if (isAttach()) view?.showError(errmsg)
            }
        })
    }
}
