/*
 * Loads a page of message wall entries through HomeModel and updates the bound view from a
 * JsonCallback. Success delivers the PageInfo<MessageWallInfo> result through showMessageWallList.
 * An unsuccessful response or onError shows a message instead. Progress is hidden only in
 * onFinish, not in the success or error branches.
 */
package com.ixsazo.ggzj.presenter.home

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.home.GetMessageWallListContract
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.home.MessageWallInfo
import com.ixsazo.ggzj.model.HomeModel

class GetMessageWallListPresenter constructor(view: GetMessageWallListContract.View, model: HomeModel) :
    GetMessageWallListContract.Presenter(view, model) {

    override fun getMessageWallList(pageNum: Int, pageSize: Int) {
        // pageNum and pageSize pass straight to HomeModel, with no range check in this method.
        HomeModel.getMessageWallList(pageNum,pageSize,object : JsonCallback<ResponseData<PageInfo<MessageWallInfo>>>(
            object :TypeToken<ResponseData<PageInfo<MessageWallInfo>>>(){}
        ){
            override fun onStart() {
                super.onStart()
                isAttach()
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach())
                    view?.hideProgress()
            }

            override fun onSuccess(data: ResponseData<PageInfo<MessageWallInfo>>) {
                if (isAttach()){
                    if (data.isSuccess){
                        // The page result is forwarded as it is; this presenter keeps no earlier
                        // pages and does not merge them.
                        view?.showMessageWallList(data.result)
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
