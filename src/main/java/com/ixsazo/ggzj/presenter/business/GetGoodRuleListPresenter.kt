/*
 * Loads the good rule list from BusinessModel and, while the view is attached, shows it or reports
 * the error message.
 */
package com.ixsazo.ggzj.presenter.business

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.business.GetGoodRuleListContract
import com.ixsazo.ggzj.data.business.GoodRuleInfo
import com.ixsazo.ggzj.model.BusinessModel

class GetGoodRuleListPresenter(view: GetGoodRuleListContract.View, model: BusinessModel) : GetGoodRuleListContract.Presenter(view, model) {
    override fun getGoodRuleList() {
        BusinessModel.getGoodRuleList( object : JsonCallback<ResponseData<ArrayList<GoodRuleInfo>>>(object : TypeToken<ResponseData<ArrayList<GoodRuleInfo>>>() {}) {
            override fun onSuccess(data: ResponseData<ArrayList<GoodRuleInfo>>) {
                if (isAttach()) {
                    // The ArrayList result is passed unchanged and may be null.
                    // GetShopTypePresenter, by contrast, substitutes an empty list.
                    if (data.isSuccess) view?.showGoodRuleList(data.result) else view?.showError(data.errmsg)
                }
            }

            override fun onError(errcode: Int, errmsg: String) {
                if (isAttach()) view?.showError(errmsg)
            }
        })
    }
}
