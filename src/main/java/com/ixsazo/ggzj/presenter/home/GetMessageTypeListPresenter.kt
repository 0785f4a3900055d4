/*
 * Loads the message type overview for the home screen as one HomeMessageTypeInfo object and shows
 * it.
 */
package com.ixsazo.ggzj.presenter.home

import com.ixsazo.ggzj.contract.home.GetHomeMessageTypeListContract
import com.ixsazo.ggzj.model.HomeModel
import com.ixsazo.ggzj.presenter.answer
import com.ixsazo.ggzj.data.message.HomeMessageTypeInfo

class GetMessageTypeListPresenter(view: GetHomeMessageTypeListContract.View, model: HomeModel) : GetHomeMessageTypeListContract.Presenter(view, model) {
    override fun getMessageTypeList() {
        // The possibly null result goes straight to showMessageTypeList; errors go to showError.
        HomeModel.getMessageTypeList(answer<HomeMessageTypeInfo>({ view?.showError(it) }) { view?.showMessageTypeList(it) })
    }
}
