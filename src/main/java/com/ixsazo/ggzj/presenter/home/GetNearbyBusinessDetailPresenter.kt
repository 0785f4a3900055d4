/*
 * Loads one nearby business's detail by id through HomeModel and sends the outcome to the contract
 * view. A JsonCallback parses the reply as ResponseData<NearbyBusinessDetail>. Its hooks show a
 * progress message, hide it, and pass either the result or an error message to the view, each only
 * while isAttach is true.
 */
package com.ixsazo.ggzj.presenter.home

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.home.GetNearbyBusinessDetailContract
import com.ixsazo.ggzj.data.home.NearbyBusinessDetail
import com.ixsazo.ggzj.model.HomeModel

class GetNearbyBusinessDetailPresenter(view: GetNearbyBusinessDetailContract.View, model: HomeModel)
    : GetNearbyBusinessDetailContract.Presenter(view, model) {

    override fun getNearbyBusinessDetail(id: String) {
        // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson can
        // build the nested ResponseData<NearbyBusinessDetail> despite type erasure.
        HomeModel.getNearbyBusinessDetail(id, object : JsonCallback<ResponseData<NearbyBusinessDetail>>(object : TypeToken<ResponseData<NearbyBusinessDetail>>() {

        }) {
            override fun onStart() {
                super.onStart()
                if (isAttach) view?.showProgress("获取数据中...")
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach) view?.hideProgress()
            }

            override fun onSuccess(data: ResponseData<NearbyBusinessDetail>) {
                if (isAttach) {
                    // A reply that parsed but has isSuccess false carries the server's errmsg,
                    // which goes to the same showError as a failed request.
                    if (data.isSuccess) {
                        view?.showNearbyBusinessDetail(data.result)
                    } else {
                        view?.showError(data.errmsg)
                    }
                }
            }

            override fun onError(errcode: Int, errmsg: String?) {
                if (isAttach){
                    view?.showError(errmsg)
                }
            }


        })
    }

}
