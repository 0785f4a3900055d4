/*
 * Declares the MVP pair for the red packets received under a given string id. The presenter takes
 * that id, and the view gets a non-null list of ReceivedRedPacketInfo.
 */
package com.ixsazo.ggzj.contract.home

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.home.ReceivedRedPacketInfo
import com.ixsazo.ggzj.model.HomeModel

interface GetReceivedRedPacketListContract {

    interface View : BaseView {
        fun showReceivedList(list: List<ReceivedRedPacketInfo>)
    }

    abstract class Presenter(view: View, model: HomeModel) : BasePresenter<View, HomeModel>(view, model) {
        abstract fun getReceivedRedPacketList(id: String)
    }
}
