/*
 * Fetches one page of exhibitors belonging to a hall through ExhibitionModel.getExhibitorListById.
 * Progress is shown in onStart and hidden in onFinish. The reply is decoded as
 * PageInfo<ExhibitionInfo>. A non-null page goes to showExhibitorList, and errors go to showError.
 */
package com.ixsazo.ggzj.presenter.exhibition

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.exhibition.GetExhibitorListByIdContract
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.distribution.ExhibitionInfo
import com.ixsazo.ggzj.model.ExhibitionModel

class GetExhibitorListByIdPresenter(view: GetExhibitorListByIdContract.View, model: ExhibitionModel) : GetExhibitorListByIdContract.Presenter(view, model) {
    override fun getExhibitorListById(hallId: String, pageNum: Int, pageSize: Int) {
        // hallId narrows the list to one hall, and pageNum and pageSize pass straight through. No
        // paging state is kept, so the caller supplies each page number.
        ExhibitionModel.getExhibitorListById(hallId, pageNum, pageSize, object : JsonCallback<ResponseData<PageInfo<ExhibitionInfo>>>(object : TypeToken<ResponseData<PageInfo<ExhibitionInfo>>>() {}) {
            override fun onStart() {
                super.onStart()
                if (isAttach()) {
                    view?.showProgress("加载中...")
                }
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach()) {
                    view?.hideProgress()
                }
            }

            override fun onSuccess(data: ResponseData<PageInfo<ExhibitionInfo>>) {
                if (isAttach()) {
                    if (data.isSuccess) {
                        // The page reaches the view only when result is non-null. A successful
                        // reply with a null result leaves the view untouched, with no list and no
                        // error.
                        data.result?.let { view?.showExhibitorList(it) }
                    } else {
                        view?.showError(data.errmsg)
                    }
                }
            }

            override fun onError(errcode: Int, errmsg: String) {
                if (isAttach()) {
                    view?.showError(errmsg)
                }
            }
        })
    }
}
