/*
 * Pairs a view that accepts a possibly null HomeMessageCountInfo with an abstract presenter. The
 * presenter binds that view and a HomeModel through BasePresenter and declares the fetch.
 */
package com.ixsazo.ggzj.presenter.home

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.home.HomeMessageCountInfo
import com.ixsazo.ggzj.model.HomeModel

interface GetHomeMessageCountContract{
    interface View: BaseView{
        fun showMessageCount(info: HomeMessageCountInfo?)
    }
    abstract class Presenter(view:View, model: HomeModel):BasePresenter<View, HomeModel>(view, model){
        abstract fun getHomeMessageCount()
    }
}
