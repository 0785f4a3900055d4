/*
 * Reads the user's coin balance and shows it as an Int.
 */
package com.ixsazo.ggzj.presenter.live

import com.ixsazo.ggzj.contract.live.GetMyCoinBalanceContract
import com.ixsazo.ggzj.model.LiveModel
import com.ixsazo.ggzj.presenter.answer

class GetMyCoinBalancePresenter(view: GetMyCoinBalanceContract.View, model: LiveModel) : GetMyCoinBalanceContract.Presenter(view, model) {
    override fun getMyCoinBalance() {
        // A null balance is shown as 0; for example, an empty result displays 0 coins.
        LiveModel.getMyCoinBalance(answer<Int>({ view?.showError(it) }) { view?.showMyCoinBalance(it ?: 0) })
    }
}
