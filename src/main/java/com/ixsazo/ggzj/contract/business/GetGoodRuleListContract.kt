/*
 * Fetches the formula rule list through an argument-free presenter request on BusinessModel. The
 * result reaches the view as an ArrayList of GoodRuleInfo that may be null, so null and empty both
 * need handling.
 */
package com.ixsazo.ggzj.contract.business

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.business.GoodRuleInfo
import com.ixsazo.ggzj.model.BusinessModel

/**
 * 获取计算公式列表Contract
 */
interface GetGoodRuleListContract {
    interface View : BaseView {
        fun showGoodRuleList(list: ArrayList<GoodRuleInfo>?)
    }

    abstract class Presenter(view: View, model: BusinessModel) : BasePresenter<View, BusinessModel>(view, model) {
        abstract fun getGoodRuleList()
    }
}
