/*
 * Requests shop details through getMyShopInfo and shows them on the view. Progress is shown in
 * onStart and hidden in onFinish. A successful reply goes to showShopDetail, and a failed reply or
 * a request error goes to showError.
 */
package com.ixsazo.ggzj.presenter.business

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.business.GetShopInfoContract
import com.ixsazo.ggzj.data.business.OpenShopDetail
import com.ixsazo.ggzj.model.BusinessModel

class GetShopInfoPresenter(view: GetShopInfoContract.View, model: BusinessModel) : GetShopInfoContract.Presenter(view,model){
    override fun getMyShopInfo() {
        // The TypeToken subclass keeps ResponseData<OpenShopDetail> intact so Gson can parse the
        // nested type.
        BusinessModel.getMyShopInfo(object : JsonCallback<ResponseData<OpenShopDetail>>(object : TypeToken<ResponseData<OpenShopDetail>>(){}){

            override fun onStart() {
                super.onStart()
                if (isAttach)view?.showProgress("获取数据中...")
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach)view?.hideProgress()
            }

            override fun onSuccess(data: ResponseData<OpenShopDetail>) {
                // isAttach is checked once, before either branch reaches the view.
                if (isAttach) {
                    if (data.isSuccess)view?.showShopDetail(data.result)
                    else view?.showError(data.errmsg)
                }
            }

            override fun onError(errcode: Int, errmsg: String) {
                if (isAttach) view?.showError(errmsg)
            }

        })
    }
}
