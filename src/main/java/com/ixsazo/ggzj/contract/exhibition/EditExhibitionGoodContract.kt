/*
 * Edits an exhibition goods item. It takes the same ExhibitionAddGoodInfo input as the add
 * contract, and the view receives a nullable ExhibitionGoodInfo, so it must handle null after a
 * successful edit.
 */
package com.ixsazo.ggzj.contract.exhibition

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.distribution.ExhibitionAddGoodInfo
import com.ixsazo.ggzj.data.exhibition.ExhibitionGoodInfo
import com.ixsazo.ggzj.model.ExhibitionModel

interface EditExhibitionGoodContract {
    interface View : BaseView {
        fun showEditExhibitionSuccess(info: ExhibitionGoodInfo?)
    }

    abstract class Presenter(view: View, model: ExhibitionModel) : BasePresenter<View, ExhibitionModel>(view, model) {
        abstract fun editExhibitionGood(addGoodInfo: ExhibitionAddGoodInfo)
    }
}
