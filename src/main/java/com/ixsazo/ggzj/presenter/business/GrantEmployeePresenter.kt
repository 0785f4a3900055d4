/*
 * Grants a user, given by userId, through BusinessModel and tells the view whether it worked. The
 * reply is parsed as ResponseData<Any> because only isSuccess and errmsg are read. Progress is
 * shown on start and hidden on finish.
 */
package com.ixsazo.ggzj.presenter.business

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.business.GrantEmployeeContract
import com.ixsazo.ggzj.model.BusinessModel

class GrantEmployeePresenter(view: GrantEmployeeContract.View, model: BusinessModel) : GrantEmployeeContract.Presenter(view, model) {
    override fun grantEmployee(userId: String) {
        BusinessModel.grantEmployee(userId,object : JsonCallback<ResponseData<Any>>(object : TypeToken<ResponseData<Any>>(){}){

            override fun onStart() {
                super.onStart()
                if (isAttach)view?.showProgress("提交中...")
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach)view?.hideProgress()
            }

            override fun onSuccess(data: ResponseData<Any>) {
                if (isAttach) {
                    // showGrantSuccess takes no data, so the granted user id is not passed back to
                    // the view.
                    if (data.isSuccess)view?.showGrantSuccess()
                    else view?.showError(data.errmsg)
                }
            }

            override fun onError(errcode: Int, errmsg: String) {
                // Request errors and failed replies both end in showError, so the view cannot tell
                // them apart.
                if (isAttach) view?.showError(errmsg)
            }

        })
    }
}
