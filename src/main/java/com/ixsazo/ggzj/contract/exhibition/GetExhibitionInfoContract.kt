/*
 * Loads the current user's exhibition record with no arguments. The view receives an
 * ExhibitionInfo that may be null, so it must handle a missing record as well as a found one.
 */
package com.ixsazo.ggzj.contract.exhibition

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.distribution.ExhibitionInfo
import com.ixsazo.ggzj.model.ExhibitionModel

interface GetExhibitionInfoContract {
    interface View : BaseView {
        fun showExhibitionInfo(info: ExhibitionInfo?)
    }

    abstract class Presenter(view: View, model: ExhibitionModel) : BasePresenter<View, ExhibitionModel>(view, model) {
        abstract fun getExhibitionInfo()
    }
}
