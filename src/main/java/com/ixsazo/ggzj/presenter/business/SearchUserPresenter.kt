/*
 * Looks up a user by phone through BusinessModel and shows the match on the view. A progress
 * message covers the request between onStart and onFinish. The parsed ResponseData<SearchUserInfo>
 * yields either result for showSearchUserInfo or errmsg for showError.
 */
package com.ixsazo.ggzj.presenter.business

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.business.SearchUserContract
import com.ixsazo.ggzj.data.business.SearchUserInfo
import com.ixsazo.ggzj.model.BusinessModel

class SearchUserPresenter(view: SearchUserContract.View, model: BusinessModel) : SearchUserContract.Presenter(view, model) {

    override fun searchUser(phone: String) {
        // phone is forwarded unchanged, and this method does no format check on it.
        BusinessModel.searchUser(phone,object : JsonCallback<ResponseData<SearchUserInfo>>(object : TypeToken<ResponseData<SearchUserInfo>>(){}){

            override fun onStart() {
                super.onStart()
                if (isAttach)view?.showProgress("搜索中...")
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach)view?.hideProgress()
            }

            override fun onSuccess(data: ResponseData<SearchUserInfo>) {
                if (isAttach) {
                    if (data.isSuccess)view?.showSearchUserInfo(data.result)
                    else view?.showError(data.errmsg)
                }
            }

            // errcode is dropped, and only errmsg reaches the view.
            override fun onError(errcode: Int, errmsg: String) {
                if (isAttach) view?.showError(errmsg)
            }

        })
    }
}
