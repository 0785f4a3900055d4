/*
 * Fetches one page of exhibition goods filtered by keyword through ExhibitionModel.getGoodList,
 * without a progress indicator. The reply is decoded as PageInfo<ExhibitionGoodInfo>. A successful
 * reply goes to showGoodList, and a failed one goes to showError.
 */
package com.ixsazo.ggzj.presenter.exhibition

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.exhibition.GetExhibitionGoodListContract
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.exhibition.ExhibitionGoodInfo
import com.ixsazo.ggzj.model.ExhibitionModel

class GetExhibitionGoodListPresetner(view: GetExhibitionGoodListContract.View, model: ExhibitionModel) : GetExhibitionGoodListContract.Presenter(view, model) {
    override fun getGoodList(keyword: String, pageNum: Int, pageSize: Int) {
        // No page state is kept here. pageNum and pageSize are forwarded as given, so the view
        // tracks paging.
        ExhibitionModel.getGoodList(keyword, pageNum, pageSize, object : JsonCallback<ResponseData<PageInfo<ExhibitionGoodInfo>>>(object : TypeToken<ResponseData<PageInfo<ExhibitionGoodInfo>>>() {}) {
            override fun onSuccess(data: ResponseData<PageInfo<ExhibitionGoodInfo>>) {
                if (isAttach()) {
                    if (data.isSuccess) {
                        // The page is passed without a null check or default, unlike the exhibitor
                        // list presenters, which skip the view call on null.
                        view?.showGoodList(data.result)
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
