/*
 * Asks BusinessModel to run a test on the print device and reports success or failure to the view.
 * No argument is sent, and the reply is parsed as ResponseData<Any> because only isSuccess and
 * errmsg are used. A progress message covers the call between onStart and onFinish.
 */
package com.ixsazo.ggzj.presenter.business

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.business.TestPrintDeviceContract
import com.ixsazo.ggzj.model.BusinessModel

class TestPrintDevicePresenter(view: TestPrintDeviceContract.View, model: BusinessModel) : TestPrintDeviceContract.Presenter(view, model) {
    override fun testPrintDevice() {
        BusinessModel.testPrintDevice(object : JsonCallback<ResponseData<Any>>(object : TypeToken<ResponseData<Any>>(){}){

            override fun onStart() {
                super.onStart()
                if (isAttach)view?.showProgress("测试中...")
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach)view?.hideProgress()
            }

            override fun onSuccess(data: ResponseData<Any>) {
                if (isAttach) {
                    // A successful test carries no data, so showTestSuccess is called without
                    // arguments.
                    if (data.isSuccess)view?.showTestSuccess()
                    else view?.showError(data.errmsg)
                }
            }

            override fun onError(errcode: Int, errmsg: String) {
                if (isAttach) view?.showError(errmsg)
            }

        })
    }
}
