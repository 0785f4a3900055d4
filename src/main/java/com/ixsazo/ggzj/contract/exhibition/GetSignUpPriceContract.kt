/*
 * Loads the exhibition sign-up price with no arguments. The view always receives a non-null
 * ExhibitionSignUpPriceInfo, so the sign-up screen gets its price data through this callback
 * without a null case.
 */
package com.ixsazo.ggzj.contract.exhibition

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.exhibition.ExhibitionSignUpPriceInfo
import com.ixsazo.ggzj.model.ExhibitionModel

interface GetSignUpPriceContract {
    interface View : BaseView {
        fun showSignUpPrice(priceInfo: ExhibitionSignUpPriceInfo)
    }

    abstract class Presenter(view: View, model: ExhibitionModel) : BasePresenter<View, ExhibitionModel>(view, model) {
        abstract fun getSignUpPrice()
    }
}
