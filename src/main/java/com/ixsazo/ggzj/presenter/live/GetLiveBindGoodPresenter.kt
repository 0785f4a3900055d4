/*
 * Loads the goods bound to one live group as a PageInfo and shows them.
 */
package com.ixsazo.ggzj.presenter.live

import com.ixsazo.ggzj.contract.live.GetLiveBindGoodContract
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.live.LiveGoodInfo
import com.ixsazo.ggzj.model.LiveModel
import com.ixsazo.ggzj.presenter.answer

class GetLiveBindGoodPresenter(view: GetLiveBindGoodContract.View, model: LiveModel) : GetLiveBindGoodContract.Presenter(view, model) {
    override fun getLiveBindGood(groupId: String) {
        // No page number is sent, only groupId. A null PageInfo reaches showLiveBindGoodList as
        // is.
        LiveModel.getLiveBindGood(groupId, answer<PageInfo<LiveGoodInfo>>({ view?.showError(it) }) { view?.showLiveBindGoodList(it) })
    }
}
