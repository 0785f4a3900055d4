/*
 * Loads the mine-page data from CommonModel and, while the view is attached, shows it or reports
 * the server's or network's error message.
 */
package com.ixsazo.ggzj.presenter

import com.google.gson.reflect.TypeToken
import com.ixsazo.commonlib.network.JsonCallback
import com.ixsazo.commonlib.network.ResponseData
import com.ixsazo.ggzj.contract.GetMinePageDataContract
import com.ixsazo.ggzj.data.mine.MineInfo
import com.ixsazo.ggzj.model.CommonModel

class GetMinePageDataPresenter(view: GetMinePageDataContract.View, model: CommonModel) : GetMinePageDataContract.Presenter(view, model) {
    override fun getMinePageData() {
        CommonModel.getMinePageData(object : JsonCallback<ResponseData<MineInfo>>(object : TypeToken<ResponseData<MineInfo>>() {}) {
            override fun onSuccess(data: ResponseData<MineInfo>) {
                if (isAttach()) {
                    // The result is passed on unchanged and may be null; unlike
                    // GetCardListPresenter, no default is substituted.
                    if (data.isSuccess) view?.showMinePageInfo(data.result)
                    else view?.showError(data.errmsg)
                }
            }

            override fun onError(errcode: Int, errmsg: String?) {
                if (isAttach()) view?.showError(errmsg)
            }
        })
    }
}
