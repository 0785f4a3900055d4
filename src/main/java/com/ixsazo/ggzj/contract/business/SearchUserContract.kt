/*
 * Looks up a user by a phone string. The view receives a nullable SearchUserInfo, so an
 * implementation must handle null, for example when no match comes back, as well as a found user.
 */
package com.ixsazo.ggzj.contract.business

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.business.SearchUserInfo
import com.ixsazo.ggzj.model.BusinessModel

/**
 * 按手机号搜索用户Contract
 */
interface SearchUserContract {
    interface View : BaseView {
        fun showSearchUserInfo(info: SearchUserInfo?)
    }

    abstract class Presenter(view: View, model: BusinessModel) : BasePresenter<View, BusinessModel>(view, model) {
        abstract fun searchUser(phone: String)
    }
}
