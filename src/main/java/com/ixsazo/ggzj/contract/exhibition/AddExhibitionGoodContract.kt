/*
 * Adds a goods item to an exhibition. The input type, ExhibitionAddGoodInfo, lives in the
 * distribution data package, and the view receives the created ExhibitionGoodInfo, which may be
 * null.
 */
package com.ixsazo.ggzj.contract.exhibition

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.distribution.ExhibitionAddGoodInfo
import com.ixsazo.ggzj.data.exhibition.ExhibitionGoodInfo
import com.ixsazo.ggzj.model.ExhibitionModel

interface AddExhibitionGoodContract {
    interface View : BaseView {
        fun showAddExhibitionSuccess(info: ExhibitionGoodInfo?)
    }

    abstract class Presenter(view: View, model: ExhibitionModel) : BasePresenter<View, ExhibitionModel>(view, model) {
        abstract fun addExhibitionGood(addGoodInfo: ExhibitionAddGoodInfo)
    }
}
