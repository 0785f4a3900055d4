/*
 * Fetches one page of nearby businesses for a keyword and city through HomeModel and hands it to
 * the list view. Replies are parsed as ResponseData<PageInfo<NearbyBusinessInfo>>. At finish the
 * progress indicator is hidden, and either the page or an error message reaches the view. Every
 * view call is skipped while isAttach is false.
 */
package com.ixsazo.ggzj.presenter.home

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.home.GetNearbyBusinessListContract
import com.ixsazo.ggzj.contract.home.NearbyBusinessInfo
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.model.HomeModel

class GetNearbyBusinessListPresenter(view: GetNearbyBusinessListContract.View, model: HomeModel)
    : GetNearbyBusinessListContract.Presenter(view, model) {

    /**
     * pageNum and pageSize are forwarded unchanged, and this method neither checks nor adjusts
     * them.
     */
    override fun getNearbyBusinessList(keyword: String, city: String, pageNum: Int, pageSize: Int) {
        HomeModel.getNearbyBusinessList(keyword, city, pageNum, pageSize, object : JsonCallback<ResponseData<PageInfo<NearbyBusinessInfo>>>(object : TypeToken<ResponseData<PageInfo<NearbyBusinessInfo>>>(){

        }){
            override fun onStart() {
                super.onStart()
                if (isAttach) {
                }

            }


            override fun onFinish() {
                super.onFinish()
                if (isAttach){
                    view?.hideProgress()
                }
            }

            override fun onSuccess(data: ResponseData<PageInfo<NearbyBusinessInfo>>) {
                if (isAttach) {
                    // isSuccess separates a server-side failure, reported through errmsg, from a
                    // page result that goes to showNearbyBusinessList.
                    if (data.isSuccess) {
                        view?.showNearbyBusinessList(data.result)
                    } else {
                        view?.showError(data.errmsg)
                    }
                }
            }

            override fun onError(errcode: Int, errmsg: String) {
                if (isAttach){
                    view?.showError(errmsg)
                }
            }


        })
    }

}
