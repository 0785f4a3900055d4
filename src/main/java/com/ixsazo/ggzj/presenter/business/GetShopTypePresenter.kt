/*
 * Loads the shop type list from BusinessModel and, while the view is attached, shows it or reports
 * the error message.
 */
package com.ixsazo.ggzj.presenter.business

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.business.GetShopTypeContract
import com.ixsazo.ggzj.data.business.ShopTypeInfo
import com.ixsazo.ggzj.model.BusinessModel

class GetShopTypePresenter(view: GetShopTypeContract.View, model: BusinessModel) : GetShopTypeContract.Presenter(view, model) {
    override fun getShopType() {
        BusinessModel.getShopType( object : JsonCallback<ResponseData<List<ShopTypeInfo>>>(object : TypeToken<ResponseData<List<ShopTypeInfo>>>() {}) {
            override fun onSuccess(data: ResponseData<List<ShopTypeInfo>>) {
                if (isAttach()) {
                    // A null result becomes an empty list, so showShopTypeList always gets a
                    // non-null list on success.
                    if (data.isSuccess) view?.showShopTypeList(data.result ?: listOf()) else view?.showError(data.errmsg)
                }
            }

            override fun onError(errcode: Int, errmsg: String) {
                if (isAttach()) view?.showError(errmsg)
            }
        })
    }
}
