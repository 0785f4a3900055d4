/*
 * Lists exhibition halls with no arguments through ExhibitionModel. The view gets a non-null List
 * of ExhibitHallInfo, so no halls can only be shown as an empty list.
 */
package com.ixsazo.ggzj.contract.exhibition

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.exhibition.ExhibitHallInfo
import com.ixsazo.ggzj.model.ExhibitionModel

interface GetExhibitHallListContract {
    interface View : BaseView {
        fun showHallList(list: List<ExhibitHallInfo>)
    }

    abstract class Presenter(view: View, model: ExhibitionModel) : BasePresenter<View, ExhibitionModel>(view, model) {
        abstract fun getExhibitHallList()
    }
}
