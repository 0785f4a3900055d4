/*
 * Fetches one page of all exhibitors through ExhibitionModel.getExhibitorList, without a hall
 * filter or progress indicator. The reply is decoded as PageInfo<ExhibitionInfo>, the same shape
 * as the by-hall variant, and is shown through showExhibitorList.
 */
package com.ixsazo.ggzj.presenter.exhibition

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.exhibition.GetExhibitorListContract
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.distribution.ExhibitionInfo
import com.ixsazo.ggzj.model.ExhibitionModel

class GetExhibitorListPresenter(view: GetExhibitorListContract.View, model: ExhibitionModel) : GetExhibitorListContract.Presenter(view, model) {
    override fun getExhibitorList(pageNum: Int, pageSize: Int) {
        // Only pageNum and pageSize are sent. The caller tracks which page to ask for next.
        ExhibitionModel.getExhibitorList(pageNum, pageSize, object : JsonCallback<ResponseData<PageInfo<ExhibitionInfo>>>(object : TypeToken<ResponseData<PageInfo<ExhibitionInfo>>>() {}) {
            override fun onSuccess(data: ResponseData<PageInfo<ExhibitionInfo>>) {
                if (isAttach()) {
                    if (data.isSuccess) {
                        // As in the by-hall presenter, a null result on success produces no view
                        // call.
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
