/*
 * Fetches the home popup ad list from HomeModel and hands it to the bound view. A successful
 * response passes its List<HomeAdInfo> to showHomeAdInfo. A response flagged unsuccessful, or an
 * onError callback, passes its message to showError. No progress indicator is hidden here, and
 * every view call waits on isAttach().
 */
package com.ixsazo.ggzj.presenter.home

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.home.GetHomePopupAdContract
import com.ixsazo.ggzj.data.home.HomeAdInfo
import com.ixsazo.ggzj.model.HomeModel

class GetHomePopupAdPresenter constructor(view: GetHomePopupAdContract.View, model: HomeModel) :
    GetHomePopupAdContract.Presenter(view, model) {

    override fun getHomePopupAd() {
        // The TypeToken subclass keeps List<HomeAdInfo> inside ResponseData, so Gson deserializes
        // the elements as HomeAdInfo rather than as generic maps.
        HomeModel.getHomePopupAd(object : JsonCallback<ResponseData<List<HomeAdInfo>>>(
            object : TypeToken<ResponseData<List<HomeAdInfo>>>(){}
        ){
            override fun onStart() {
                super.onStart()
                isAttach()
            }

            override fun onFinish() {
                super.onFinish()
                isAttach()
            }

            override fun onError(errcode: Int, errmsg: String) {
                if (isAttach()){
                    view?.showError(errmsg)
                }
            }

            override fun onSuccess(data: ResponseData<List<HomeAdInfo>>) {
                if (isAttach()){
                    if (data.isSuccess){
                        view?.showHomeAdInfo(data.result)
                    }else{
                        view?.showError(data.errmsg)
                    }
                }
            }

        })
    }

}
