/*
 * Fetches one page of a user's VR items, filtered by keyword, through HomeModel and shows it in
 * the personal VR list view. Replies are parsed as ResponseData<PageInfo<VRInfo>>. onFinish hides
 * progress, onSuccess passes on the page or the server's errmsg, and onError passes on the request
 * error. View calls are skipped while isAttach is false.
 */
package com.ixsazo.ggzj.presenter.home

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.home.GetPersonalVRListContract
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.home.VRInfo
import com.ixsazo.ggzj.model.HomeModel

class GetPersonalVRListPresenter(view: GetPersonalVRListContract.View, model: HomeModel)
    : GetPersonalVRListContract.Presenter(view, model) {

    override fun getPersonalVRList(userId: String, keyword: String, pageNum: Int, pageSize: Int) {
        // userId, keyword, pageNum and pageSize are forwarded unchanged, and the TypeToken keeps
        // PageInfo<VRInfo> visible to Gson at runtime.
        HomeModel.getPersonalVRList(userId, keyword, pageNum, pageSize, object : JsonCallback<ResponseData<PageInfo<VRInfo>>>(object : TypeToken<ResponseData<PageInfo<VRInfo>>>() {

        }) {
            override fun onStart() {
                super.onStart()

            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach) view?.hideProgress()
            }

            override fun onSuccess(data: ResponseData<PageInfo<VRInfo>>) {
                if (isAttach) {
                    if (data.isSuccess) {
                        view?.showPersonalVRList(data.result)
                    } else {
                        view?.showError(data.errmsg)
                    }
                }
            }

            override fun onError(errcode: Int, errmsg: String) {
                if (isAttach) {
                    view?.showError(errmsg)
                }
            }
        })
    }
}
