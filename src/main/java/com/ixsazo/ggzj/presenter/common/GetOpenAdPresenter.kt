/*
 * Fetches the opening ad through CommonModel. The answer helper routes the error text to showError
 * and the OpenAdInfo to showAdInfo.
 */
package com.ixsazo.ggzj.presenter.common

import com.ixsazo.ggzj.contract.common.GetOpenAdContract
import com.ixsazo.ggzj.model.CommonModel
import com.ixsazo.ggzj.presenter.answer
import com.ixsazo.ggzj.data.home.OpenAdInfo

class GetOpenAdPresenter(view: GetOpenAdContract.View, model: CommonModel) : GetOpenAdContract.Presenter(view, model) {
    override fun getOpenAd() {
        CommonModel.getOpenAd(answer<OpenAdInfo>({ view?.showError(it) }) { view?.showAdInfo(it) })
    }
}
