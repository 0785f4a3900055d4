/*
 * Requests the goods bound to a live group by its id. The view gets a nullable PageInfo of
 * LiveGoodInfo, but the request carries no page number or size.
 */
package com.ixsazo.ggzj.contract.live

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.common.PageInfo
import com.ixsazo.ggzj.data.live.LiveGoodInfo
import com.ixsazo.ggzj.model.LiveModel

interface GetLiveBindGoodContract {
    interface View : BaseView {
        fun showLiveBindGoodList(data: PageInfo<LiveGoodInfo>?)
    }

    abstract class Presenter(view: View, model: LiveModel) : BasePresenter<View, LiveModel>(view, model) {
        abstract fun getLiveBindGood(groupId: String)
    }
}
