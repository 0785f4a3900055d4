/*
 * Loads statistics for one live group as a LiveGroupInfo and shows them as room data.
 */
package com.ixsazo.ggzj.presenter.live

import com.ixsazo.ggzj.contract.live.GetLiveStatisticsDataContract
import com.ixsazo.ggzj.data.live.LiveGroupInfo
import com.ixsazo.ggzj.model.LiveModel
import com.ixsazo.ggzj.presenter.answer

class GetLiveStatisticsDataPresenter(view: GetLiveStatisticsDataContract.View, model: LiveModel) : GetLiveStatisticsDataContract.Presenter(view, model) {
    override fun getLiveStatisticsData(groupId: String) {
        // The groupId is sent as given, and a null result is passed to showLiveRoomData unchanged.
        LiveModel.getLiveStatisticsData(groupId, answer<LiveGroupInfo>({ view?.showError(it) }) { view?.showLiveRoomData(it) })
    }
}
