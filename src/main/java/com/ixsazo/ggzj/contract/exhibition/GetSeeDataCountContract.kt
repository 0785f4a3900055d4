/*
 * Fetches view-count statistics for the exhibition with no arguments. The view receives an
 * ExhibitionSeeDataInfo that may be null, so the display must handle null as well as a value.
 */
package com.ixsazo.ggzj.contract.exhibition

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.exhibition.ExhibitionSeeDataInfo
import com.ixsazo.ggzj.model.ExhibitionModel

interface GetSeeDataCountContract {
    interface View : BaseView {
        fun showSeeDataCount(info: ExhibitionSeeDataInfo?)
    }

    abstract class Presenter(view: View, model: ExhibitionModel) : BasePresenter<View, ExhibitionModel>(view, model) {
        abstract fun getSeeDataCount()
    }
}
