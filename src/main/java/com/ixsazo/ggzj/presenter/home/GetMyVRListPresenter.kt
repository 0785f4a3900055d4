/*
 * Sends a keyword and paging values to HomeModel.getMyVRList and passes the returned page of
 * VRInfo back to the bound view. Success goes to showMyVRList, and a failed response or onError
 * goes to showError. onFinish hides the progress indicator, and each view update is gated by
 * isAttach().
 */
package com.ixsazo.ggzj.presenter.home

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.home.GetMyVRListContract
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.home.VRInfo
import com.ixsazo.ggzj.model.HomeModel

class GetMyVRListPresenter constructor(view: GetMyVRListContract.View, model: HomeModel) :
    GetMyVRListContract.Presenter(view, model) {
    override fun getMyVRList(keyword: String, pageNum: Int, pageSize: Int) {
        // keyword, pageNum and pageSize are forwarded unchanged, an empty keyword included. The
        // TypeToken keeps the nested PageInfo<VRInfo> type for Gson.
        HomeModel.getMyVRList(keyword,pageNum,pageSize,object : JsonCallback<ResponseData<PageInfo<VRInfo>>>(
            object : TypeToken<ResponseData<PageInfo<VRInfo>>>(){}
        ){
            override fun onStart() {
                super.onStart()
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach())
                    view?.hideProgress()
            }

            override fun onSuccess(data: ResponseData<PageInfo<VRInfo>>) {
                if (isAttach()){
                    if (data.isSuccess){
                        // The whole PageInfo is handed over, so the view decides how to use its
                        // paging fields.
                        view?.showMyVRList(data.result)
                    }else{
                        view?.showError(data.errmsg)
                    }
                }
            }

            override fun onError(errcode: Int, errmsg: String) {
                if (isAttach()){
                    view?.showError(errmsg)
                }
            }

        })
    }

}
