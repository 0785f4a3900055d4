/*
 * Loads a nearby business detail through HomeModel without passing any id and shows it in the
 * view. The reply is parsed as ResponseData<NearbyBusinessDetail>, the same type used for the
 * detail fetched by id. A successful result goes to showSelfNearbyBusinessDetail, and a server or
 * request failure goes to showError. All view calls require isAttach.
 */
package com.ixsazo.ggzj.presenter.home

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.home.GetSelfNearbyBusinessDetailContract
import com.ixsazo.ggzj.data.home.NearbyBusinessDetail
import com.ixsazo.ggzj.model.HomeModel

class GetSelfNearbyBusinessDetailPresenter(view: GetSelfNearbyBusinessDetailContract.View, model: HomeModel)
    : GetSelfNearbyBusinessDetailContract.Presenter(view, model) {

    override fun getSelfNearbyBusinessDetail() {
        // The TypeToken subclass lets Gson resolve the nested generic
        // ResponseData<NearbyBusinessDetail> at runtime.
        HomeModel.getSelfNearbyBusinessDetail(object : JsonCallback<ResponseData<NearbyBusinessDetail>>(object : TypeToken<ResponseData<NearbyBusinessDetail>>() {

        }){
            override fun onStart() {
                super.onStart()
                if (isAttach) {
                }

            }

            override fun onSuccess(data: ResponseData<NearbyBusinessDetail>) {
                if (isAttach){
                    // isSuccess false means the server reported a failure, and its errmsg is shown
                    // just like a request error.
                    if (data.isSuccess){
                        view?.showSelfNearbyBusinessDetail(data.result)
                    }else{
                        view?.showError(data.errmsg)
                    }
                }
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach){
                }
            }

            override fun onError(errcode: Int, errmsg: String?) {
                if (isAttach) {
                    view?.showError(errmsg)
                }
            }


        })
    }
}
