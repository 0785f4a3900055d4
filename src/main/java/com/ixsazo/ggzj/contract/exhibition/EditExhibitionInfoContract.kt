/*
 * Updates the exhibitor's own exhibition record. The presenter sends an ExhibitionInfo, and the
 * view receives an ExhibitionInfo that may be null, so it must not assume the edited record comes
 * back.
 */
package com.ixsazo.ggzj.contract.exhibition

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.distribution.ExhibitionInfo
import com.ixsazo.ggzj.model.ExhibitionModel

interface EditExhibitionInfoContract {
    interface View : BaseView {
        fun showEditExhibitionSuccess(info: ExhibitionInfo?)
    }

    abstract class Presenter(view: View, model: ExhibitionModel) : BasePresenter<View, ExhibitionModel>(view, model) {
        abstract fun editExhibitionInfo(info: ExhibitionInfo)
    }
}
