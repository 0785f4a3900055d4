/*
 * Asks for the statistics of one live group by id. The result reaches the view as a nullable
 * LiveGroupInfo through showLiveRoomData.
 */
package com.ixsazo.ggzj.contract.live

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.live.LiveGroupInfo
import com.ixsazo.ggzj.model.LiveModel

interface GetLiveStatisticsDataContract {
    interface View : BaseView {
        fun showLiveRoomData(data: LiveGroupInfo?)
    }

    abstract class Presenter(view: View, model: LiveModel) : BasePresenter<View, LiveModel>(view, model) {
        abstract fun getLiveStatisticsData(groupId: String)
    }
}
