/*
 * Fetches the granted employees as a list of SearchUserInfo and gives it to the view. It shows
 * errmsg when the reply fails or the request errors. No progress indicator is shown for this
 * request.
 */
package com.ixsazo.ggzj.presenter.business

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.business.GetGrantEmployeeListContract
import com.ixsazo.ggzj.data.business.SearchUserInfo
import com.ixsazo.ggzj.model.BusinessModel

class GetGrantEmployeeListPresenter(view: GetGrantEmployeeListContract.View, model: BusinessModel) : GetGrantEmployeeListContract.Presenter(view, model) {
    override fun getGrantEmployeeList() {
        BusinessModel.getGrantEmployeeList(object : JsonCallback<ResponseData<List<SearchUserInfo>>>(object : TypeToken<ResponseData<List<SearchUserInfo>>>(){}){

            // onStart and onFinish only delegate to JsonCallback, so the view gets no progress
            // calls for this request.
            override fun onStart() {
                super.onStart()
            }

            override fun onFinish() {
                super.onFinish()
            }

            override fun onSuccess(data: ResponseData<List<SearchUserInfo>>) {
                if (isAttach){
                    // result is passed on unfiltered, so an empty list reaches
                    // showGrantEmployeeList the same way a full one does.
                    if (data.isSuccess)view?.showGrantEmployeeList(data.result)
                    else view?.showError(data.errmsg)
                }
            }

            override fun onError(errcode: Int, errmsg: String) {
                if (isAttach)view?.showError(errmsg)
            }

        })
    }
}
