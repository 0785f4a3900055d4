/*
 * Pairs a View, which receives a possibly null MineInfo, with a Presenter. The Presenter holds
 * that view and CommonModel and declares getMinePageData.
 */
package com.ixsazo.ggzj.contract

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.mine.MineInfo
import com.ixsazo.ggzj.model.CommonModel

/**
 * 获取"我的"页面数据Contract
 */
interface GetMinePageDataContract {
    interface View : BaseView {
        fun showMinePageInfo(info: MineInfo?)
    }

    abstract class Presenter(view: View, model: CommonModel) : BasePresenter<View, CommonModel>(view, model) {
        abstract fun getMinePageData()
    }
}
