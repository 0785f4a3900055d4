/*
 * Loads the good type list from BusinessModel and, while the view is attached, shows it or reports
 * the error message.
 */
package com.ixsazo.ggzj.presenter.business

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.business.GetGoodTypeListContract
import com.ixsazo.ggzj.data.business.AddGoodTypeInfo
import com.ixsazo.ggzj.model.BusinessModel

class GetGoodTypeListPresenter(view: GetGoodTypeListContract.View, model: BusinessModel) : GetGoodTypeListContract.Presenter(view, model) {
    override fun getGoodTypeList() {
        BusinessModel.getGoodTypeList( object : JsonCallback<ResponseData<ArrayList<AddGoodTypeInfo>>>(object : TypeToken<ResponseData<ArrayList<AddGoodTypeInfo>>>() {}) {
            override fun onSuccess(data: ResponseData<ArrayList<AddGoodTypeInfo>>) {
                if (isAttach()) {
                    // The ArrayList result goes to showGoodTypeList unchanged, so the view must
                    // accept null when a success carries no data.
                    if (data.isSuccess) view?.showGoodTypeList(data.result) else view?.showError(data.errmsg)
                }
            }

            override fun onError(errcode: Int, errmsg: String) {
                if (isAttach()) view?.showError(errmsg)
            }
        })
    }
}
