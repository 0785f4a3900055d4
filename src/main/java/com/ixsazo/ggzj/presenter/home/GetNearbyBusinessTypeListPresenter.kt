/*
 * Requests the list of nearby business types through HomeModel, with no parameters, and shows it
 * in the view. The reply is parsed as ResponseData<List<NearbyBusinessTypeInfo>>. A successful
 * reply's result goes to showTypeList, while a server failure or a request error goes to
 * showError. Every view call runs only while isAttach is true.
 */
package com.ixsazo.ggzj.presenter.home

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.home.GetNearbyBusinessTypeListContract
import com.ixsazo.ggzj.data.home.NearbyBusinessTypeInfo
import com.ixsazo.ggzj.model.HomeModel

class GetNearbyBusinessTypeListPresenter(view: GetNearbyBusinessTypeListContract.View, model: HomeModel)
    : GetNearbyBusinessTypeListContract.Presenter(view, model) {

    override fun getNearbyBusinessTypeList() {
        // The TypeToken subclass records List<NearbyBusinessTypeInfo> inside ResponseData, so Gson
        // can deserialize the element type.
        HomeModel.getNearbyBusinessTypeList(object : JsonCallback<ResponseData<List<NearbyBusinessTypeInfo>>>(object : TypeToken<ResponseData<List<NearbyBusinessTypeInfo>>>(){

        }){
            override fun onStart() {
                super.onStart()
                if (isAttach) {
                }

            }


            override fun onFinish() {
                super.onFinish()
                if (isAttach){
                }
            }

            override fun onSuccess(data: ResponseData<List<NearbyBusinessTypeInfo>>) {
                if (isAttach) {
                    if (data.isSuccess) {
                        view?.showTypeList(data.result)
                    } else {
                        view?.showError(data.errmsg)
                    }
                }
            }

            override fun onError(errcode: Int, errmsg: String?) {
                if (isAttach){
                    // errmsg is declared nullable and is passed to showError with no fallback
                    // text.
                    view?.showError(errmsg)
                }
            }


        })
    }

}
