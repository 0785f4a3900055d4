/*
 * Toggles the state of an exhibition goods item, given only its id string. No target state is
 * passed, and the view is told of success with no data.
 */
package com.ixsazo.ggzj.contract.exhibition

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.model.ExhibitionModel

interface SwitchGoodStateContract {
    interface View : BaseView {
        fun showSwitchGoodSuccess()
    }

    abstract class Presenter(view: View, model: ExhibitionModel) : BasePresenter<View, ExhibitionModel>(view, model) {
        abstract fun switchGoodState(id: String)
    }
}
