/*
 * Loads the bound print device's info through BusinessModel and hands it to the view. The
 * JsonCallback shows a progress message on start and hides it on finish. When a reply is parsed,
 * result goes to showBindPrintDeviceInfo if isSuccess holds; otherwise errmsg goes to showError.
 */
package com.ixsazo.ggzj.presenter.business

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.business.GetBindPrintDeviceInfoContract
import com.ixsazo.ggzj.data.business.BindPrintDeviceInfo
import com.ixsazo.ggzj.model.BusinessModel

class GetBindPrintDeviceInfoPresenter(view: GetBindPrintDeviceInfoContract.View, model: BusinessModel) : GetBindPrintDeviceInfoContract.Presenter(view, model) {

    override fun getBindPrintDeviceInfo() {
        // No arguments are sent, and the TypeToken subclass lets Gson parse the reply as
        // ResponseData<BindPrintDeviceInfo>.
        BusinessModel.getBindPrintDeviceInfo(object : JsonCallback<ResponseData<BindPrintDeviceInfo>>(object : TypeToken<ResponseData<BindPrintDeviceInfo>>(){}) {

            override fun onStart() {
                super.onStart()
                if (isAttach)view?.showProgress("获取数据中...")
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach)view?.hideProgress()
            }

            override fun onSuccess(data: ResponseData<BindPrintDeviceInfo>) {
                // While detached, the reply is dropped without touching the view.
                if (isAttach){
                    if(data.isSuccess)view?.showBindPrintDeviceInfo(data.result)
                    else view?.showError(data.errmsg)
                }
            }

            override fun onError(errcode: Int, errmsg: String) {
                if (isAttach)view?.showError(errmsg)
            }

        })
    }
}
