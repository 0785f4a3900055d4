/*
 * Fetches one page of VR items matching a keyword through HomeModel and hands the page to the
 * view. The body parses as ResponseData<PageInfo<VRInfo>> via the TypeToken. A success passes the
 * PageInfo to showAllVRList, and a failure passes errmsg to showError. All view calls are guarded
 * by isAttach.
 */
package com.ixsazo.ggzj.presenter.home

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.home.GetAllVRListContract
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.home.VRInfo
import com.ixsazo.ggzj.model.HomeModel

class GetAllVRListPresenter(view: GetAllVRListContract.View, model: HomeModel) : GetAllVRListContract.Presenter(view, model) {
    /**
     * keyword, pageNum and pageSize are forwarded unchanged. This presenter does no paging
     * arithmetic of its own.
     */
    override fun getAllVRList(keyword: String, pageNum: Int, pageSize: Int) {
        HomeModel.getAllVRList(keyword, pageNum, pageSize, object : JsonCallback<ResponseData<PageInfo<VRInfo>>>(object : TypeToken<ResponseData<PageInfo<VRInfo>>>() {}) {

            // Unlike the other presenters' hooks, this onStart only defers to super and shows no
            // progress. onFinish still calls hideProgress.
            override fun onStart() {
                super.onStart()
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach) view?.hideProgress()
            }

            // errmsg is declared as non-null String here, unlike the nullable String? used in the
            // other presenters' onError.
            override fun onError(errcode: Int, errmsg: String) {
                if (isAttach) view?.showError(errmsg)
            }

            override fun onSuccess(data: ResponseData<PageInfo<VRInfo>>) {
                if (isAttach) {
                    if (data.isSuccess) view?.showAllVRList(data.result)
                    else view?.showError(data.errmsg)
                }
            }
        })
    }

}
