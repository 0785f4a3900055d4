/*
 * Pairs a screen that shows a possibly null list of strings with a HomeModel presenter whose
 * getTopic() fills that list.
 */
package com.ixsazo.ggzj.contract.home

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.HomeModel

interface GetTopicContract {
    interface View : BaseView {
        fun showTopic(list: List<String>?)
    }

    abstract class Presenter(view: View, model: HomeModel) : BasePresenter<View, HomeModel>(view, model) {
        abstract fun getTopic()
    }
}
