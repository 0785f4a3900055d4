/*
 * Loads member or partner information through DistributionModel with a request that takes no
 * arguments. The view gets a non-null MemberPartnerInfo, so this callback has no null case to
 * handle.
 */
package com.ixsazo.ggzj.contract.distribution

import com.ixsazo.commonlib.mvp.BasePresenter
import com.ixsazo.commonlib.mvp.BaseView
import com.ixsazo.ggzj.data.distribution.MemberPartnerInfo
import com.ixsazo.ggzj.model.DistributionModel

/**
 * 获取会员/合伙人信息Contract
 */
interface GetMemberPartnerInfoContract {
    interface View : BaseView {
        fun showMemberPartnerInfo(info: MemberPartnerInfo)
    }

    abstract class Presenter(view: View, model: DistributionModel) : BasePresenter<View, DistributionModel>(view, model) {
        abstract fun getMemberPartnerInfo()
    }
}
