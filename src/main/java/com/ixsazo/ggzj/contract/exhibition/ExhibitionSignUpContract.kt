/*
 * Registers for an exhibition and returns payment data. Eight arguments are Strings, but payAmount
 * is an Int, and the view receives a non-null PayInfo from the presenter.good package, the same
 * type order payment uses.
 */
package com.ixsazo.ggzj.contract.exhibition

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.presenter.good.PayInfo
import com.ixsazo.ggzj.model.ExhibitionModel

interface ExhibitionSignUpContract {
    interface View : BaseView {
        fun showSignUpSuccess(payInfo: PayInfo)
    }

    abstract class Presenter(view: View, model: ExhibitionModel) : BasePresenter<View, ExhibitionModel>(view, model) {
        abstract fun exhibitionSignUp(name: String, address: String, leaderName: String, leaderPhone: String, hallId: String, logoUrl: String, description: String, payType: String, payAmount: Int)
    }
}
